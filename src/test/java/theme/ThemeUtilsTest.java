/*
 * Checks under Robolectric how ThemeUtils.wrapContext picks the context it returns for the
 * outlined text-input box style. One test asserts when a ContextThemeWrapper with the box's
 * overlay is made and when the given context comes back untouched. The other asserts, by resolving
 * a colour, which theme from the view attributes ends up applied.
 */
package theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.belvarex.wallpaper.firework.simulator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private static final int BOX = R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;

    @Test
    public void wrapsOnlyWhenTheStyleGivesANewOverlay() {
        Context wrapped = ThemeUtils.wrapContext(context, null, 0, BOX);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox,
                ((ContextThemeWrapper) wrapped).getThemeResId());
        // Wrapping the already wrapped context again returns that same object, so repeated calls
        // do not stack wrappers.
        assertSame(wrapped, ThemeUtils.wrapContext(wrapped, null, 0, BOX));
        // A style of 0 yields no overlay, so the application context itself comes back.
        assertSame(context, ThemeUtils.wrapContext(context, null, 0, 0));
    }

    @Test
    public void aViewThemeInTheAttributesGoesOverTheOverlay() {
        // The platform android:theme is taken before the app's own theme attribute.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.MaterialComponents.Light")
                .build();
        Context wrapped = ThemeUtils.wrapContext(context, attrs, 0, BOX);
        TypedValue background = new TypedValue();
        wrapped.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // Resolving colorBackground to the dark default colour shows that the dark overlay ended
        // up on top of the box's overlay.
        assertEquals(context.getColor(R.color.design_dark_default_color_background), background.data);
    }
}
