package app.favorites;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel;

import java.io.Serializable;
import java.util.ArrayList;

import common.Preconditions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Favorite-button handler. It removes the theme name from the stored favorites if present,
 * otherwise adds it, then saves the list as JSON under KEY_GET_FAVORITE.
 */
public final class FavoriteToggleFunction extends Lambda implements Function1 {
    public final FireworkBackgroundAdapter adapter;
    public final ThemeModel theme;
    public final int position;

    public FavoriteToggleFunction(FireworkBackgroundAdapter fireworkBackgroundAdapter, ThemeModel themeModel, int position) {
        super(1);
        this.adapter = fireworkBackgroundAdapter;
        this.theme = themeModel;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        FireworkBackgroundAdapter fireworkBackgroundAdapter = this.adapter;
        ArrayList favorites = fireworkBackgroundAdapter.getFavorites();
        ThemeModel themeModel = this.theme;
        boolean contains = favorites.contains(themeModel.name);
        Context context = fireworkBackgroundAdapter.context;
        String themeName = themeModel.name;
        if (contains) {
            ArrayList remaining = fireworkBackgroundAdapter.getFavorites();
            // remove drops only the first match. The add path below keeps names unique, so one
            // removal is enough.
            if (remaining.contains(themeName)) {
                remaining.remove(themeName);
            }
            Serializable json = new Gson().toJson(remaining);
            Preconditions.putPreference("KEY_GET_FAVORITE", json == null ? new ArrayList<>() : json, Preconditions.getPreferences(context));
        } else {
            ArrayList updated = fireworkBackgroundAdapter.getFavorites();
            // An empty list takes the name directly. Otherwise the name is added only if absent,
            // so there are never duplicates.
            if (updated.size() != 0) {
                if (!updated.contains(themeName)) {
                    updated.add(themeName);
                }
            } else {
                updated.add(themeName);
            }
            Serializable updatedJson = new Gson().toJson(updated);
            Preconditions.putPreference("KEY_GET_FAVORITE", updatedJson == null ? new ArrayList<>() : updatedJson, Preconditions.getPreferences(context));
        }
        // The listener fires before the row refresh. position must still match the bound row, or a
        // different item redraws.
        fireworkBackgroundAdapter.listener.invoke();
        fireworkBackgroundAdapter.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
