package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: the events of a banner. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
