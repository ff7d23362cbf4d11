/*
 * Binds the splash layout: mapBindings fills a four-slot array, and the private constructor keeps
 * only the image in slot 2. The -1 written to dirtyFlags is replaced at once by invalidateAll,
 * which sets it to 1 and requests a rebind; executeBindings then clears it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvarex.wallpaper.firework.simulator.R;

public final class SplashBinding extends SplashBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public SplashBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, null, viewIdMap));
    }

    private SplashBinding(View view, Object[] objArr) {
        super(null, view, (AppCompatImageView) objArr[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The guideline in slot 1 and the view in slot 3 are found by mapBindings but are not
        // stored in any field.
        sparseIntArray.put(R.id.gl_horizontal_50, 1);
        viewIdMap.put(R.id.img_splash, 2);
        viewIdMap.put(R.id.txtAds, 3);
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
