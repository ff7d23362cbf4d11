/*
 * Binds a settings layout: mapBindings fills a seven-slot array with the tagged root and six
 * ID-mapped views, and the private constructor passes the back icon and four row layouts to the
 * base class. The rows go in slot order 3, 6, 5, 4 (language, more apps, rate, share), so changing
 * the viewIdMap entries changes which base field receives which row. dirtyFlags follows the same
 * set-on-invalidate, clear-on-execute cycle as the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvarex.wallpaper.firework.simulator.R;

public final class SettingsBinding extends NavigationBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public SettingsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, null, viewIdMap));
    }

    private SettingsBinding(View view, Object[] objArr) {
        super(null, view, (AppCompatImageView) objArr[2], (LinearLayout) objArr[3], (LinearLayout) objArr[6], (LinearLayout) objArr[5], (LinearLayout) objArr[4]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The toolbar container in slot 1 is located but not passed on.
        sparseIntArray.put(R.id.ctr_toolbar, 1);
        viewIdMap.put(R.id.ic_back, 2);
        viewIdMap.put(R.id.ln_language, 3);
        viewIdMap.put(R.id.ln_share, 4);
        viewIdMap.put(R.id.ln_rate, 5);
        viewIdMap.put(R.id.ln_more_app, 6);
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
