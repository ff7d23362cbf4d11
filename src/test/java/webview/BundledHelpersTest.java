/*
 * Exercises small helpers under Robolectric. It checks WebViewDestroyer's teardown of a WebView
 * through the view's shadow, including a teardown where a step throws. It checks that
 * DispatchRunnable and FunctionAdapter pass their stored event or argument on to a callback. It
 * also checks the fixed contents of PriorityLookup.priorityMap.
 */
package webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adapter.FunctionAdapter;
import app.lookup.CircularPriority;
import app.lookup.DeepPriority;
import app.lookup.LowPriority;
import app.lookup.MinimizedPriority;
import app.lookup.NominalPriority;
import app.lookup.PriorityLookup;
import tasks.DispatchRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.DispatchedValue;
import adapter.FunctionArgument;

@RunWith(RobolectricTestRunner.class)
public class BundledHelpersTest {

    @Test
    public void destroyerTearsTheWebViewDown() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.loadUrl("https://example.com/");
        new WebViewDestroyer(webView).run();
        // The shadow shows an empty page was loaded over the earlier URL and destroy was called,
        // so both teardown steps ran.
        assertEquals("", shadowOf(webView).getLastLoadData().data);
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void aFailingStepIsSwallowedAndSkipsTheRest() {
        // stopLoading throws here, so run must catch the exception, and the later destroy step is
        // never reached.
        WebView webView = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void stopLoading() {
                throw new IllegalStateException("gone");
            }
        };
        new WebViewDestroyer(webView).run();
        assertFalse(shadowOf(webView).wasDestroyCalled());
    }

    @Test(expected = NullPointerException.class)
    public void destroyerNeedsAWebView() {
        // The constructor rejects null at once rather than failing later inside run.
        new WebViewDestroyer(null);
    }

    @Test
    public void dispatchRunnableAndFunctionAdapterHandTheirCallOn() {
        List<Object> received = new ArrayList<>();
        DispatchedValue event = new DispatchedValue() {
        };
        DispatchRunnable runnable = new DispatchRunnable(received::add, event, 1);
        // Building the runnable does not call the callback; only run does, passing the stored
        // event.
        assertTrue(received.isEmpty());
        runnable.run();
        assertEquals(List.of(event), received);

        FunctionArgument argument = new FunctionArgument() {
        };
        // invoke hands its argument to the wrapped function and returns that function's result as
        // is.
        Object result = new FunctionAdapter(it -> List.of("seen", it)).invoke(argument);
        assertEquals(List.of("seen", argument), result);
    }

    @Test
    public void priorityMapHoldsItsFiveEntries() {
        Map<Object, Integer> map = PriorityLookup.priorityMap;
        // Map.equals compares entries only, so neither the map's class nor its order matters. The
        // five singletons must map to 0, 0, 1, 1 and 2.
        assertEquals(Map.of(CircularPriority.INSTANCE, 0, MinimizedPriority.INSTANCE, 0,
                LowPriority.INSTANCE, 1, NominalPriority.INSTANCE, 1, DeepPriority.INSTANCE, 2), map);
    }
}
