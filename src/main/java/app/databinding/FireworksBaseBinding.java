/*
 * A ViewDataBinding for the firework show screen that looks up each view once by id and exposes it
 * as a public final field; its binding hooks do nothing. The four type rows and their check icons
 * are numbered 1 to 4 in the order circle, star, sphere, multi. Code that picks a type by number
 * must keep that mapping. Because the fields are final and filled only here, the root must be the
 * inflated activity_firework view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

/** Binding of activity_firework, the show screen: its views by id. */
public class FireworksBaseBinding extends ViewDataBinding {
    /**
     * findViewById's result is cast to each field's declared type, so if a layout changes a view's
     * class, construction fails with ClassCastException.
     */
    public final ImageView backgroundImage, backButton, soundIcon, autoIcon;
    public final ImageView typeCheck1, typeCheck2, typeCheck3, typeCheck4;
    public final FireworksSurfaceView fireworksView;
    public final TextView titleText, autoText;
    public final SeekBar numberSeekBar;
    public final FrameLayout contentFrame;
    /**
     * Typed as plain View, so only View methods such as clicks and visibility are available
     * without a cast.
     */
    public final View autoFireworksLayout, soundLayout, fireworkTypeLayout, resetLayout, fireworkNumberLayout;
    public final View settingsLayout, closeButton, typeLayout1, typeLayout2, typeLayout3, typeLayout4;

    public FireworksBaseBinding(View root) {
        super(root, 0, null);
        backgroundImage = root.findViewById(R.id.img_background);
        fireworksView = root.findViewById(R.id.fireworks_view);
        backButton = root.findViewById(R.id.ic_back);
        titleText = root.findViewById(R.id.tv_title);
        resetLayout = root.findViewById(R.id.ln_reset);
        autoFireworksLayout = root.findViewById(R.id.ln_auto);
        autoIcon = root.findViewById(R.id.ic_auto);
        autoText = root.findViewById(R.id.tv_auto);
        soundLayout = root.findViewById(R.id.ln_sound);
        soundIcon = root.findViewById(R.id.ic_sound);
        fireworkTypeLayout = root.findViewById(R.id.ln_type);
        fireworkNumberLayout = root.findViewById(R.id.ln_firework_number);
        numberSeekBar = root.findViewById(R.id.seekbar_number);
        settingsLayout = root.findViewById(R.id.ctr_layout_setting);
        closeButton = root.findViewById(R.id.ic_close_setting);
        typeLayout1 = root.findViewById(R.id.ln_type_circle);
        typeLayout2 = root.findViewById(R.id.ln_type_star);
        typeLayout3 = root.findViewById(R.id.ln_type_sphere);
        typeLayout4 = root.findViewById(R.id.ln_type_multi);
        // Each check icon pairs with the type row of the same number, for example typeCheck2 with
        // typeLayout2 for star.
        typeCheck1 = root.findViewById(R.id.ic_check_circle);
        typeCheck2 = root.findViewById(R.id.ic_check_star);
        typeCheck3 = root.findViewById(R.id.ic_check_sphere);
        typeCheck4 = root.findViewById(R.id.ic_check_multi);
        // The field name differs from the id: contentFrame is the fr_banner container.
        contentFrame = root.findViewById(R.id.fr_banner);
    }

    @Override
    public void executeBindings() {
    }

    /**
     * Always false, because nothing goes through data binding and so no rebind is ever scheduled.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
