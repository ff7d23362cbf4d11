package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.ResponseInfo;

/** Stand-in for Google Mobile Ads' AppOpenAd, an ad shown when the app comes to the front. */
public abstract class AppOpenAd {
    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
