/*
 * Runs the fireworks view's prepare step on an AsyncTask worker thread while the activity's
 * progress dialog is shown. onPreExecute shows the dialog on the UI thread, and doInBackground
 * calls prepare when the view exists. onPostExecute runs back on the UI thread: it clears and
 * redraws the view, dismisses the dialog and, when auto mode is off, tells the user to touch the
 * screen.
 */
package app.firework.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import util.Preconditions;

import com.belvarex.wallpaper.firework.simulator.R;
import com.belvarex.wallpaper.firework.simulator.ui.component.fireword.FireworkActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.view.FireworksSurfaceView;

public final class SimulationTask extends AsyncTask {
    public final FireworkActivity activity;

    public SimulationTask(FireworkActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] objArr) {
        Object[] numArr = objArr;
        Preconditions.checkNotNullParameter(numArr, "numArr");
        FireworksSurfaceView fireworksSurfaceView = this.activity.fireworksView;
        if (fireworksSurfaceView != null) {
            fireworksSurfaceView.prepare();
        }
        // No result is produced, so onPostExecute receives null.
        return null;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object obj) {
        // bool is null here because doInBackground returns null; casting null to Boolean succeeds,
        // and the value is not used.
        Boolean bool = (Boolean) obj;
        FireworkActivity fireworkActivity = this.activity;
        FireworksSurfaceView fireworksSurfaceView = fireworkActivity.fireworksView;
        if (fireworksSurfaceView != null) {
            fireworksSurfaceView.clearAll();
        }
        View view = fireworkActivity.fireworksView;
        if (view != null) {
            view.invalidate();
        }
        Dialog dialog = fireworkActivity.progressDialog;
        // The dialog is dismissed only when it exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = fireworkActivity.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(fireworkActivity);
        Preconditions.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        // KEY_AUTO defaults to true, so the touch hint appears only when auto mode was stored as
        // false.
        if (!defaultSharedPreferences.getBoolean("KEY_AUTO", true)) {
            Toast.makeText(fireworkActivity, R.string.touch_screen_to_start, Toast.LENGTH_SHORT).show();
        }
    }

    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        // A null dialog is skipped, and the task still runs without one.
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null) {
            dialog.show();
        }
        super.onPreExecute();
    }
}
