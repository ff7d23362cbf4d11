/*
 * Holds the single image view of the splash layout, passed in by a subclass after it has located
 * it within the inflated view tree.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public final AppCompatImageView splashImage;

    public SplashBaseBinding(Object obj, View view, AppCompatImageView appCompatImageView) {
        super(view, 0, obj);
        this.splashImage = appCompatImageView;
    }
}
