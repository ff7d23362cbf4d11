/*
 * Declares the views of a home list item, namely a container, a favorite icon, a shaped theme
 * image and two ad holders, plus the binding of an included shimmer layout; a subclass locates
 * them all and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class HomeItemBaseBinding extends ViewDataBinding {

    public final FrameLayout frAds;

    public final AppCompatImageView imgFavorite;

    public final ShapeableImageView themeImage;

    /**
     * Unlike the other fields this is a nested binding object, not a view; the subclass links it
     * back to its containing binding.
     */
    public final ShimmerFrameBaseBinding adShimmer;

    public final RelativeLayout relayAds;

    public final ConstraintLayout ctrItem;

    public HomeItemBaseBinding(Object obj, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, ShapeableImageView shapeableImageView, ShimmerFrameBaseBinding shimmerFrameBaseBinding, RelativeLayout relativeLayout) {
        super(view, 1, obj);
        this.ctrItem = constraintLayout;
        this.frAds = frameLayout;
        this.imgFavorite = appCompatImageView;
        this.themeImage = shapeableImageView;
        this.adShimmer = shimmerFrameBaseBinding;
        this.relayAds = relativeLayout;
    }
}
