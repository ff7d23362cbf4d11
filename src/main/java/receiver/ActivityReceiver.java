/*
 * Redraws the main screen's theme grid whenever the registered broadcast arrives; onReceive looks
 * at neither the intent nor kind, and only asks the activity's themeAdapter to rebind every item.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;

/**
 * The main screen's receiver of ACTION_DESTROY_WALLPAPER_SERVICE (kind 8, the only one the app
 * makes): once the live wallpaper is gone, the theme grid is drawn again.
 */
public final class ActivityReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int kind;

    public ActivityReceiver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // themeAdapter can be null while the activity has not set it, and the broadcast is then
        // ignored instead of throwing.
        if (activity.themeAdapter != null) {
            activity.themeAdapter.notifyDataSetChanged();
        }
    }
}
