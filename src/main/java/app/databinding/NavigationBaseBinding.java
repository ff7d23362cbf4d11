/*
 * An abstract binding that takes its views from a subclass constructor instead of looking them up;
 * the back icon and the four rows stay final.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Base for the settings screen's binding: the back icon and the four setting rows. */
public abstract class NavigationBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icBack;

    public final LinearLayout lnLanguage;

    public final LinearLayout lnMoreApp;

    public final LinearLayout lnRate;

    public final LinearLayout lnShare;

    /**
     * Rows follow field order: language, more apps, rate, share. Swapping two arguments would wire
     * clicks to the wrong row.
     */
    public NavigationBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4) {
        // obj becomes the binding component, and 0 means no variables are observed.
        super(view, 0, obj);
        this.icBack = appCompatImageView;
        this.lnLanguage = linearLayout;
        this.lnMoreApp = linearLayout2;
        this.lnRate = linearLayout3;
        this.lnShare = linearLayout4;
    }
}
