/*
 * Writes each event at info level under the AppEvents tag as the id, the event name and the
 * bundle's string form. The id is fixed at construction, and nothing is stored or sent.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The app events logger: writes each event, with its parameters, to the log. */
public final class AppEventsLoggerImpl {
    private final String applicationId;

    public AppEventsLoggerImpl(Context context, String applicationId) {
        // Without an app id, events go under the app's package name.
        this.applicationId = applicationId != null ? applicationId : context.getPackageName();
    }

    public void logEvent(Bundle parameters, String eventName) {
        Log.i("AppEvents", applicationId + ": " + eventName + " " + parameters);
    }
}
