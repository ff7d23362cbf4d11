/*
 * Wraps one AppEventsLoggerImpl, made from the given context with a null second argument, and
 * hands each logged event and its bundle straight to it.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class InternalAppEventsLogger {
    public final AppEventsLoggerImpl logger;
    public static final AppEventsCompanion Companion = new AppEventsCompanion(2, 0);

    public InternalAppEventsLogger(Context context) {
        this.logger = new AppEventsLoggerImpl(context, null);
    }

    public final void logEvent(Bundle bundle, String str) {
        // The bundle goes first, the reverse of this method's parameter order.
        this.logger.logEvent(bundle, str);
    }
}
