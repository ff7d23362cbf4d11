/*
 * A lazily created singleton whose logEvent writes one debug line tagged Analytics: the event name
 * followed by the bundle's string form.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

/** The app's screen-flow events, written to logcat with their parameters. */
public final class Analytics {
    private static Analytics instance;

    /**
     * synchronized, so the single instance is created once even under concurrent first calls.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(Bundle params, String event) {
        Log.d("Analytics", event + " " + params);
    }
}
