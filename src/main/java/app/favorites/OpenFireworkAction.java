/*
 * Used as the continuation that MainActionFunction hands to the interstitial flow, so the theme
 * screen opens either directly or after the ad path. It passes the theme's drawableRes under
 * KEY_GET_ID_BACKGROUND.
 */
package app.favorites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import callbacks.BaseAdCallback;
import com.belvarex.wallpaper.firework.simulator.ui.component.fireword.FireworkActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.model.ThemeModel;

import util.Preconditions;

/**
 * Deferred action that opens FireworkActivity with one theme's background. It runs when
 * onNextAction() is called.
 */
public final class OpenFireworkAction extends BaseAdCallback {
    public final MainActivity activity;
    public final ThemeModel theme;

    public OpenFireworkAction(MainActivity mainActivity, ThemeModel themeModel) {
        this.activity = mainActivity;
        this.theme = themeModel;
    }

    @Override
    public final void onNextAction() {
        int backgroundId = this.theme.drawableRes;
        Activity activity = this.activity;
        Preconditions.checkNotNullParameter(activity, "fromActivity");
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, FireworkActivity.class);
        // The extra is the runtime simple class name, so for a MainActivity instance it is
        // "MainActivity", the same value the no-ad branch in MainActionFunction writes.
        intent.putExtra("key_tracking_screen_from", activity.getClass().getSimpleName());
        intent.putExtra("KEY_GET_ID_BACKGROUND", backgroundId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
