/*
 * Checks under Robolectric how the generated binding for a theme row finds its views. The first
 * test inflates the real layout and passes its root to BindingFactory. It expects each binding
 * field to hold the very view that a lookup by id or tag returns, and the included shimmer layout
 * to get a nested binding that points back to the outer one. The second test builds a view tree by
 * hand and calls ViewDataBinding.mapBindings with an id-to-slot table and a LayoutIncludes record.
 * This fixes the order in which tags, ids and includes claim slots.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.belvarex.wallpaper.firework.simulator.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import base.BindingFactory;
import includes.LayoutIncludes;

@RunWith(RobolectricTestRunner.class)
public class HomeItemBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatedThemeRowBindsItsViewsAndTheIncludedShimmer() {
        // Inflated without a parent, so root is the row's own top view, not a container.
        View root = LayoutInflater.from(context).inflate(R.layout.item_firework_background, null);

        // BindingFactory picks the binding class from the layout id; the cast fails if the factory
        // returns another binding type.
        HomeItemBinding binding = (HomeItemBinding) BindingFactory.create(R.layout.item_firework_background, root);

        assertSame(root.findViewById(R.id.ctr_item), binding.ctrItem);
        // frAds is matched by its binding tag rather than by an id.
        assertSame(root.findViewWithTag("binding_1"), binding.frAds);
        assertSame(root.findViewById(R.id.img_favorite), binding.imgFavorite);
        assertSame(root.findViewById(R.id.img_theme), binding.themeImage);
        assertSame(root.findViewById(R.id.relay_ads), binding.relayAds);
        // An included layout's root carries a tag of the form layout/name_n. The nested binding's
        // root and its shimmerLayout are both that view.
        View shimmer = root.findViewWithTag("layout/ads_shimmer_native_large_0");
        assertSame(shimmer, binding.adShimmer.getRoot());
        assertSame(shimmer, binding.adShimmer.shimmerLayout);
        assertSame(binding, binding.adShimmer.containingBinding);
        // The outer binding is stored on the root under the dataBinding id, so it can be recovered
        // from the view later.
        assertSame(binding, root.getTag(R.id.dataBinding));
    }

    @Test
    public void mapsTagsBeforeIdsAndStopsAtAnIncludedLayout() {
        FrameLayout root = new FrameLayout(context);
        root.setId(R.id.ctr_item);
        // This view has both the id for slot 2 and the tag for slot 3; the tag wins, so it lands
        // in slot 3.
        View tagged = child(root, new View(context), R.id.img_theme, "binding_3");
        View byId = child(root, new View(context), R.id.img_theme, null);
        // A second untagged view with the same id does not replace byId in slot 2.
        child(root, new View(context), R.id.img_theme, null);
        // Its layout tag is not registered in includes, so the view is mapped by its id to slot 4,
        // and its children are still walked: nested gets slot 5.
        View unregistered = child(root, new FrameLayout(context), R.id.relay_ads, "layout/item_guide_0");
        View nested = child((FrameLayout) unregistered, new View(context), R.id.img_favorite, null);
        // A registered include gets a binding object in slot 6, and its children are not mapped
        // separately, so ad_body's slot 7 stays null.
        ShimmerFrameLayout included = child(root, new ShimmerFrameLayout(context), View.NO_ID, "layout/ads_shimmer_native_large_0");
        child(included, new View(context), R.id.ad_body, null);
        SparseIntArray ids = new SparseIntArray();
        ids.put(R.id.ctr_item, 1);
        ids.put(R.id.img_theme, 2);
        ids.put(R.id.relay_ads, 4);
        ids.put(R.id.img_favorite, 5);
        ids.put(R.id.ad_body, 7);
        // Sized to the same 8 slots as mapBindings; this registers slot 6 for the
        // ads_shimmer_native_large layout.
        LayoutIncludes includes = new LayoutIncludes(8);
        includes.addIncludes(new int[]{6}, new int[]{R.layout.ads_shimmer_native_large}, new String[]{"ads_shimmer_native_large"});

        Object[] slots = ViewDataBinding.mapBindings(root, 8, includes, ids);

        // The root is expected in slot 0 even though its id maps to 1, and slot 1 stays empty.
        assertSame(root, slots[0]);
        assertNull(slots[1]);
        assertSame(byId, slots[2]);
        assertSame(tagged, slots[3]);
        assertSame(unregistered, slots[4]);
        assertSame(nested, slots[5]);
        assertSame(included, ((NativeAdShimmerBinding) slots[6]).shimmerLayout);
        assertNull(slots[7]);
        // An unregistered view gets -1 from slotOf.
        assertEquals(-1, includes.slotOf(unregistered));
    }

    /**
     * Sets the id and tag before adding the view, and returns it typed as its own class so callers
     * can keep using it.
     */
    private static <V extends View> V child(FrameLayout parent, V view, int id, String tag) {
        view.setId(id);
        view.setTag(tag);
        parent.addView(view);
        return view;
    }
}
