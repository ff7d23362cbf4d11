/*
 * Binds a home item layout that includes a shimmer ad placeholder. A seven-slot array from
 * mapBindings supplies four ID-mapped views, the frAds view in slot 1, and the included layout's
 * binding in slot 2, which is found through includedLayouts. Each lifecycle call is forwarded to
 * the included binding: invalidateAll marks both, executeBindings clears this one then flushes the
 * child, hasPendingBindings falls back to the child, and setLifecycleOwner passes the owner down.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.belvarex.wallpaper.firework.simulator.R;

import includes.LayoutIncludes;

public final class HomeItemBinding extends HomeItemBaseBinding {
    /**
     * Records which slot is filled by an included layout rather than a plain view; the static
     * block fills it in before any instance is built.
     */
    public static final LayoutIncludes includedLayouts = new LayoutIncludes(7);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public HomeItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, includedLayouts, viewIdMap));
    }

    private HomeItemBinding(View view, Object[] objArr) {
        // frAds comes from slot 1, which has no viewIdMap entry. It is the view tagged
        // "binding_1" below.
        super(null, view, (ConstraintLayout) objArr[3], (FrameLayout) objArr[1], (AppCompatImageView) objArr[5], (ShapeableImageView) objArr[4], (ShimmerFrameBaseBinding) objArr[2], (RelativeLayout) objArr[6]);
        this.dirtyFlags = -1;
        this.frAds.setTag("binding_1");
        // the included shimmer layout reports to this binding as its container
        androidx.databinding.ViewDataBinding includedBinding = this.adShimmer;
        if (includedBinding != null) {
            includedBinding.containingBinding = this;
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        String[] layouts = {"ads_shimmer_native_large"};
        // Slot 2 receives the binding of the included shimmer layout, which the constructor casts
        // to ShimmerFrameBaseBinding.
        includedLayouts.addIncludes(new int[]{2}, new int[]{R.layout.ads_shimmer_native_large}, layouts);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slots 3 to 6 go to ctrItem, themeImage, imgFavorite and relayAds, in that order.
        sparseIntArray.put(R.id.ctr_item, 3);
        viewIdMap.put(R.id.img_theme, 4);
        viewIdMap.put(R.id.img_favorite, 5);
        viewIdMap.put(R.id.relay_ads, 6);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.adShimmer.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the child is asked, so only this binding's own flag is read
        // under synchronization.
        return this.adShimmer.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 2 rather than 1. hasPendingBindings() treats any nonzero value as dirty.
            this.dirtyFlags = 2L;
        }
        // The included binding is marked as well, before requestRebind() runs on this one.
        this.adShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.adShimmer.setLifecycleOwner(lifecycleOwner);
    }
}
