package com.bumptech.glide;

import admodel.LoadedAd;
import admodel.NativeAdItem;

import ads.AdLoadCallback;

/** The loaded ads that wait for their screens, by slot, and the screen told of native loads. */
public final class f_2 {
    /** The language screen's native ad. */
    public static NativeAdItem e;
    /** The onboarding screen's native ad. */
    public static NativeAdItem f;
    /** The main screen's native ad. */
    public static NativeAdItem g;
    /** The main screen's interstitial. */
    public static LoadedAd h;
    /** The screen on display that shows the native ads. */
    public static AdLoadCallback i;

    private f_2() {
    }
}
