package base;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Creates the binding of each layout that a binding maps, for the view inflated from it. */
public final class BindingFactory {
    private BindingFactory() {
    }

    public static ViewDataBinding create(int layoutId, View root) {
        throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
