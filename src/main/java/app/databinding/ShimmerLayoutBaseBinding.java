/*
 * Holds the single ShimmerFrameLayout of a shimmer ad layout binding, set once in the constructor;
 * the native ad layout binding extends it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerLayoutBaseBinding extends ViewDataBinding {

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLayoutBaseBinding(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(view, 0, obj);
        this.shimmerLayout = shimmerFrameLayout;
    }
}
