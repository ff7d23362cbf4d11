/*
 * Binding for a shimmer-wrapped native ad layout, built from an already located ShimmerFrameLayout
 * instead of through mapBindings. It keeps a single dirty flag: invalidateAll sets it and requests
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarex.wallpaper.firework.simulator.R;

public final class NativeAdLayoutBinding extends ShimmerLayoutBaseBinding {
    /**
     * Assigns the seven ad view IDs to slots 1 to 7, with the content container first and the
     * call-to-action view second.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * This constructor never calls invalidateAll(), so dirtyFlags stays 0 and hasPendingBindings()
     * returns false until invalidateAll() is called.
     */
    public NativeAdLayoutBinding(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, shimmerFrameLayout);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ad_unit_content, 1);
        viewIdMap.put(R.id.ad_call_to_action, 2);
        viewIdMap.put(R.id.ad_app_icon, 3);
        viewIdMap.put(R.id.ad_headline, 4);
        viewIdMap.put(R.id.ad_advertiser, 5);
        viewIdMap.put(R.id.ad_body, 6);
        viewIdMap.put(R.id.ad_media, 7);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock, but requestRebind runs after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
