/*
 * Binds a rating dialog layout: mapBindings fills a four-slot array, and the private constructor
 * hands the rating bar in slot 2 and the text view in slot 3 to the base class. A single dirty
 * flag records whether a rebind is pending; invalidateAll sets it and requests one, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvarex.wallpaper.firework.simulator.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class RateDialogBinding extends RatingBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public RateDialogBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, null, viewIdMap));
    }

    private RateDialogBinding(View view, Object[] objArr) {
        super(null, view, (ScaleRatingBar) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The image in slot 1 is located by mapBindings but is kept neither by this class nor by
        // its base.
        sparseIntArray.put(R.id.iv_rate, 1);
        viewIdMap.put(R.id.simpleRatingBar, 2);
        viewIdMap.put(R.id.tv_rate_now, 3);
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
