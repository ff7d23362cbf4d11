/*
 * Binds a language list item: mapBindings fills a five-slot array with the tagged root and four
 * ID-mapped views, and the private constructor passes slots 4, 2 and 3 to the base class as
 * checkbox, image and title. Only a dirty flag is kept: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvarex.wallpaper.firework.simulator.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemBinding extends LanguageItemBaseBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public LanguageItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, null, viewIdMap));
    }

    private LanguageItemBinding(View view, Object[] objArr) {
        super(null, view, (AppCompatCheckBox) objArr[4], (CircleImageView) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The container view is mapped to slot 1 but is not handed to the base class, so no field
        // refers to it.
        sparseIntArray.put(R.id.container, 1);
        viewIdMap.put(R.id.img_language, 2);
        viewIdMap.put(R.id.tv_title_language, 3);
        viewIdMap.put(R.id.checkbox_language, 4);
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
