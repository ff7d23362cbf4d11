package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class n_2 {
    public final o_2 logger;
    public static final a_2 Companion = new a_2(2, 0);

    public n_2(Context context) {
        this.logger = new o_2(context, null);
    }

    public final void logEvent(Bundle bundle, String str) {
        // The bundle goes first, the reverse of this method's parameter order.
        this.logger.d(bundle, str);
    }
}
