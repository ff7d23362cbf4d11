/*
 * Holds the single ShimmerFrameLayout of a shimmer placeholder binding; the home item binding
 * declares its included shimmer layout with this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerFrameBaseBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerFrameBaseBinding(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(view, 0, obj);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
