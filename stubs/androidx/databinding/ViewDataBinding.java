package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import includes.LayoutIncludes;

/**
 * Stand-in for the data binding runtime's ViewDataBinding
 * (androidx.databinding:databinding-runtime, which no registry here serves), with the members that
 * the app's compiled bindings call.
 */
public abstract class ViewDataBinding {
    private final View root;
    public ViewDataBinding containingBinding;
    private LifecycleOwner lifecycleOwner;

    /**
     * In this stub, localFieldCount and component are ignored. The data binding runtime's
     * constructor takes the component first and keeps both.
     */
    protected ViewDataBinding(View root, int localFieldCount, Object component) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Executes the bindings. */
    public abstract void executeBindings();

    /** Whether any binding is pending. */
    public abstract boolean hasPendingBindings();

    /** Marks every binding as pending. */
    public abstract void invalidateAll();

    /** Asks for a rebind: the containing binding rebinds for an included one; else it runs now. */
    public void requestRebind() {
        // In this stub, the bindings run right away. The data binding runtime instead posts the
        // rebind to the next frame.
        if (containingBinding != null) {
            containingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    /** Executes the pending bindings. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * In this stub, the owner is only stored. The data binding runtime also observes the owner's
     * lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /**
     * Maps the views of root into an array of count slots: the root takes slot 0, a view whose tag
     * is "binding_N" slot N, a view whose id idMap holds the slot it gives, and an included layout
     * the binding that includes registers for its slot.
     */
    public static Object[] mapBindings(View root, int count, LayoutIncludes includes, SparseIntArray idMap) {
        Object[] views = new Object[count];
        map(root, views, includes, idMap, true);
        return views;
    }

    private static void map(View view, Object[] views, LayoutIncludes includes, SparseIntArray idMap, boolean isRoot) {
        Object tag = view.getTag();
        int slot = -1;
        if (isRoot) {
            slot = 0;
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (idMap != null) {
            slot = idMap.get(view.getId(), -1);
        }
        if (!isRoot && includes != null) {
            int included = includes.slotOf(view);
            if (included >= 0) {
                views[included] = includes.bind(view, included);
                return;
            }
        }
        if (slot >= 0 && slot < views.length && views[slot] == null) {
            views[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), views, includes, idMap, false);
            }
        }
    }
}
