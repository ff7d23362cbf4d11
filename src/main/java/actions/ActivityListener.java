/*
 * A no-argument Kotlin function that the main activity can hold as a callback; each call checks
 * the activity's selected tab and may rebuild the grid.
 */
package actions;

import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import app.favorites.ShowThemesTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The theme list's refresh after a favourite changes (kind 3, the only one the app makes): on the
 * Favorites tab the list is shown again from the stored favourites, as the tab switch shows it.
 */
public final class ActivityListener extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity activity;
    public final int kind;

    public ActivityListener(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Any tab other than 1 returns Unit with no change to the grid.
        if (activity.selectedTab == 1) {
            // run() is called directly rather than posted, so the caller must already be on the UI
            // thread, because the task changes views.
            new ShowThemesTask(19, MainActivity.loadFavoriteThemes(activity), activity).run();
        }
        return Unit.INSTANCE;
    }
}
