/*
 * A hand-written ViewDataBinding that finds activity_main's views by id once, in its constructor,
 * and keeps them in public final fields. It has no variables or observed data, so its binding
 * hooks do nothing and it never reports pending work. Screens set visibility and adapters on these
 * fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.wallpaper.firework.simulator.R;

/** Binding of activity_main, the theme grid with its All and Favorites tabs: its views by id. */
public class FavoritesBaseBinding extends ViewDataBinding {
    public final ImageView icSetting;
    public final View lnTabAll, lnTabFavorites, viewTabAll, viewTabTabFavorites, progressBar, lnEmpty;
    public final TextView tvTabAll, tvTabFavorites;
    public final RecyclerView recyclerView;

    public FavoritesBaseBinding(View root) {
        // 0 and null because no variables are bound and there is no binding component.
        super(root, 0, null);
        icSetting = root.findViewById(R.id.ic_setting);
        lnTabAll = root.findViewById(R.id.ln_tab_all);
        tvTabAll = root.findViewById(R.id.tv_tab_all);
        viewTabAll = root.findViewById(R.id.view_tab_all);
        lnTabFavorites = root.findViewById(R.id.ln_tab_favorites);
        tvTabFavorites = root.findViewById(R.id.tv_tab_favorites);
        viewTabTabFavorites = root.findViewById(R.id.view_tab_favorites);
        recyclerView = root.findViewById(R.id.rv_theme);
        progressBar = root.findViewById(R.id.progress_bar);
        // findViewById returns null for an id missing from the inflated view, so every id here
        // must exist in activity_main.
        lnEmpty = root.findViewById(R.id.ln_empty);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
