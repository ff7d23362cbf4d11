/*
 * Binds a guide item layout: the public constructor has mapBindings collect the tagged root and
 * three ID-mapped views into a four-slot array, which the private constructor hands to the base
 * class. No expressions are bound, so dirtyFlags only tracks whether a rebind was requested:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvarex.wallpaper.firework.simulator.R;

public final class GuideItemBinding extends GuideItemBaseBinding {
    /**
     * Maps layout IDs to array slots 1 to 3; slot 0 is the root, found by its tag rather than
     * through this map.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public GuideItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, null, viewIdMap));
    }

    private GuideItemBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.img_guide, 1);
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_sub_text, 3);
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
