package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** The app events logger: writes each event, with its parameters, to the log. */
public final class o_2 {
    private final String applicationId;

    public o_2(Context context, String applicationId) {
        // Without an app id, events go under the app's package name.
        this.applicationId = applicationId != null ? applicationId : context.getPackageName();
    }

    public void d(Bundle parameters, String eventName) {
        Log.i("AppEvents", applicationId + ": " + eventName + " " + parameters);
    }
}
