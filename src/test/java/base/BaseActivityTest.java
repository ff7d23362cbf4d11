/*
 * Checks the order in which BaseActivity calls a subclass's hooks after setting the layout it
 * names. ScreenActivity supplies the settings layout and records in hooks what each hook sees. The
 * binding's root must already be the content view when setupContent runs, and setupClickListeners
 * must follow with every clickable view bound.
 */
package base;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.ViewGroup;

import com.belvarex.wallpaper.firework.simulator.R;

import app.databinding.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class ScreenActivity extends BaseActivity<SettingsBinding> {
        /**
         * One entry per hook call, in call order.
         */
        final List<Object> hooks = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.activity_setting;
        }

        @Override
        public void setupContent() {
            ViewGroup content = findViewById(android.R.id.content);
            // True only if the content view was set from the binding's root rather than inflated
            // separately.
            hooks.add(content.getChildAt(0) == getBinding().getRoot());
        }

        @Override
        public void setupClickListeners() {
            SettingsBinding b = getBinding();
            // The ids prove each clickable field is bound to the view with the matching id.
            hooks.add(List.of(b.icBack.getId(), b.lnLanguage.getId(), b.lnShare.getId(), b.lnRate.getId(), b.lnMoreApp.getId()));
        }
    }

    @Test
    public void setsLayoutCreatesBindingThenRunsContentThenListenerHook() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // Exactly two entries in this order: each hook ran once, content before listeners.
        assertEquals(List.of(true, List.of(R.id.ic_back, R.id.ln_language, R.id.ln_share, R.id.ln_rate, R.id.ln_more_app)),
                activity.hooks);
    }
}
