package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' NativeAd: a loaded native ad (the stand-in has no content). */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
