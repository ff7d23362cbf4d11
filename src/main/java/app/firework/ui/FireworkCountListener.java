/*
 * Saves the firework interval from a seek bar once the user lets go of it, then pushes the new
 * value into the activity's fireworks view. The progress and start-tracking callbacks are empty,
 * so dragging changes nothing until the touch ends.
 */
package app.firework.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;

import util.Preconditions;

import com.belvarex.wallpaper.firework.simulator.ui.component.fireword.FireworkActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

public final class FireworkCountListener implements SeekBar.OnSeekBarChangeListener {
    public final FireworkActivity activity;

    public FireworkCountListener(FireworkActivity fireworkActivity) {
        this.activity = fireworkActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // A null seek bar is ignored and nothing is stored.
        if (seekBar != null) {
            FireworkActivity fireworkActivity = this.activity;
            // The stored value is progress plus 500, so the bar's zero maps to 500. Example:
            // progress 700 stores 1200.
            Preconditions.putPreference("KEY_NUMBER_FIREWORK", Integer.valueOf(seekBar.getProgress() + 500), Preconditions.getPreferences(fireworkActivity));
            FireworksSurfaceView fireworksSurfaceView = fireworkActivity.fireworksView;
            if (fireworksSurfaceView != null) {
                // The view is cleared. Its fireworkInterval is then read back from the default
                // shared preferences, falling back to 1000, and the view is redrawn below.
                fireworksSurfaceView.clearAll();
                Context context = fireworksSurfaceView.getContext();
                Preconditions.checkNotNullParameter(context, "context");
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Preconditions.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                fireworksSurfaceView.fireworkInterval = defaultSharedPreferences.getInt("KEY_NUMBER_FIREWORK", 1000);
            }
            View view = fireworkActivity.fireworksView;
            if (view != null) {
                view.invalidate();
            }
        }
    }
}
