/*
 * A Runnable that carries a theme list and the main activity. When run, it loads that list into
 * the activity's theme adapter and updates the grid's views. kind is only stored.
 */
package app.favorites;

import android.view.View;

import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel;

import java.util.ArrayList;

import app.databinding.FavoritesBaseBinding;

/**
 * Puts a theme list in the main screen's grid (kind 19, the only one the app makes): the spinner
 * goes, the grid shows the list, and the empty note shows when the list is empty.
 */
public final class ShowThemesTask implements Runnable {
    public final int kind;
    public final ArrayList<ThemeModel> themes;
    public final MainActivity activity;

    public ShowThemesTask(int kind, ArrayList<ThemeModel> themes, MainActivity activity) {
        this.kind = kind;
        this.themes = themes;
        this.activity = activity;
    }

    @Override
    public void run() {
        FavoritesBaseBinding binding = activity.getBinding();
        // The data is handed over before the views change, so the grid already holds the list when
        // it becomes visible.
        activity.themeAdapter.setData(themes);
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // An empty list leaves the grid visible but empty and shows lnEmpty; one or more themes
        // hide lnEmpty. Run it on the UI thread.
        binding.lnEmpty.setVisibility(themes.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
