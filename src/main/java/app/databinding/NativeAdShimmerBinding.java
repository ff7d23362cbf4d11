/*
 * Binding for a native ad shimmer placeholder whose ShimmerFrameLayout is passed in directly
 * rather than found by mapBindings. Its base type is the declared type of the home item binding's
 * adShimmer field, through which that binding forwards invalidation, pending-binding checks and
 * the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.belvarex.wallpaper.firework.simulator.R;

public final class NativeAdShimmerBinding extends ShimmerFrameBaseBinding {
    /**
     * Uses the same seven ad view IDs as the ad layout binding, but here the call-to-action view
     * takes slot 7, and the icon, headline, advertiser, body and media views move down to slots 2
     * through 6.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * This constructor never calls invalidateAll(), so dirtyFlags starts at 0 and
     * hasPendingBindings() reports clean until invalidateAll() runs.
     */
    public NativeAdShimmerBinding(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, shimmerFrameLayout);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ad_unit_content, 1);
        viewIdMap.put(R.id.ad_app_icon, 2);
        viewIdMap.put(R.id.ad_headline, 3);
        viewIdMap.put(R.id.ad_advertiser, 4);
        viewIdMap.put(R.id.ad_body, 5);
        viewIdMap.put(R.id.ad_media, 6);
        viewIdMap.put(R.id.ad_call_to_action, 7);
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
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
