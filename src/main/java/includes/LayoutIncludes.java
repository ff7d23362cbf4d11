/*
 * Maps slot numbers to the names and ids of included layouts. addIncludes fills the slots, slotOf
 * finds a view's slot by its tag, and bind builds that slot's binding through BindingFactory.
 * Slots that were never added stay null and are skipped.
 */
package includes;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import base.BindingFactory;

/**
 * The layouts that a binding includes, by slot. An included layout's root carries the tag
 * "layout/NAME_0", which is how its slot is found among the including layout's views.
 */
public final class LayoutIncludes {
    private final String[] names;
    private final int[] layoutIds;

    public LayoutIncludes(int count) {
        this.names = new String[count];
        this.layoutIds = new int[count];
    }

    /**
     * The three arrays run in parallel: entry i puts layouts[i] and layoutIds[i] into slot
     * indexes[i]. Each index must therefore be below the count given to the constructor.
     */
    public void addIncludes(int[] indexes, int[] layoutIds, String[] layouts) {
        for (int i = 0; i < indexes.length; i++) {
            this.names[indexes[i]] = layouts[i];
            this.layoutIds[indexes[i]] = layoutIds[i];
        }
    }

    /** The slot of the included layout whose root view is given, or -1. */
    public int slotOf(View view) {
        Object tag = view.getTag();
        for (int i = 0; i < names.length; i++) {
            // For example, a slot named "toolbar" matches a root view tagged "layout/toolbar_0".
            if (names[i] != null && ("layout/" + names[i] + "_0").equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    public ViewDataBinding bind(View view, int slot) {
        // The slot must be one that slotOf returned, not -1.
        return BindingFactory.create(layoutIds[slot], view);
    }
}
