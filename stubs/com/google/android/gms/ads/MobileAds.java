package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (play-services-ads, which no registry here serves).
 * No ad network is reached: a load fills only after a test sets fillNextLoad, and each fill uses
 * up the setting; every other load fails with no fill.
 */
public class MobileAds {
    /** Test hook: the next ad load of any format fills. */
    public static boolean fillNextLoad;

    /** Whether this load fills, using up the test's setting. */
    public static boolean takeFill() {
        boolean fill = fillNextLoad;
        fillNextLoad = false;
        return fill;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // In this stub, the listener is called before initialize returns, whereas Google Mobile
        // Ads completes later.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
