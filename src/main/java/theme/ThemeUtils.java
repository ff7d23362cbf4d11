/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, taken from the given
 * attributes or style. No wrapping happens when there is no overlay or the context already uses
 * it. After wrapping, the view's android:theme, or else the theme attribute from the app's
 * namespace, is applied over the overlay so that explicit theme attributes still take precedence.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.belvarex.wallpaper.firework.simulator.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeUtils {

    public static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] OVERLAY_ATTRS = {
            R.attr.materialThemeOverlay
    };

    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int themeResId;
        int themeEnforcement;
        // The overlay is read with the caller's default style attribute and resource, so it can
        // come from a style as well as from the attributes.
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);

        int themeOverlayResourceId = overlayArray.getResourceId(0, 0);
        // TypedArrays come from a shared pool, so each one is recycled right after reading.
        overlayArray.recycle();

        boolean cond = context instanceof ContextThemeWrapper;
        themeEnforcement = 0;
        // The overlay is already applied when the context wraps the same theme.
        if (cond && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResourceId) {
            themeEnforcement = 1;
        }

        // themeEnforcement only records whether the overlay is already in place, and 0 means it
        // still has to be applied.
        if (themeOverlayResourceId != 0 && themeEnforcement == 0) {

            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayResourceId);

            // Theme attributes are read from the original context, not from the overlay wrapper.
            TypedArray themeA = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeResourceId = themeA.getResourceId(0, 0);
            int appThemeResourceId = themeA.getResourceId(1, 0);
            themeA.recycle();

            // android:theme wins when both are set. If only the app's theme attribute is set, that
            // one is used.
            themeResId = themeResourceId != 0 ? themeResourceId : appThemeResourceId;

            if (themeResId != 0) {

                // Passing true as force lets the style's values replace those the overlay set.
                wrappedContext.getTheme().applyStyle(themeResId, true);
            }
            return wrappedContext;
        }

        return context;
    }
}
