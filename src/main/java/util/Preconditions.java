package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's preference helpers. */
public final class Preconditions {
    private Preconditions() {
    }

    /** The app's default shared preferences. */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
