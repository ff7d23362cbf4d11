/*
 * Loads the default SharedPreferences through the application context, so whichever activity or
 * service context is passed in, every instance reads and writes the same preferences file.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The show's settings, shared by every firework view of the process. */
public final class AppSettings {
    public static AppSettings instance;
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }
}
