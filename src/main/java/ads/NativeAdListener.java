/*
 * Sends ad SDK load results into static slots in PreloadedAds, with one listener instance for each
 * slot. For types 1 to 5, a native load stores the ad and then calls the shared
 * PreloadedAds.listener, and a failure only logs and calls onAdFailed. Type 0 reacts only to
 * onAdLoaded. Every slot reports to the same single callback, and the callback gets no argument
 * saying which slot fired.
 */
package ads;

import android.util.Log;

import admanager.PreloadedAds;
import com.google.android.gms.ads.LoadAdError;

import admodel.LoadedAd;
import admodel.NativeAdItem;
import callbacks.BaseAdCallback;

/**
 * One listener per ad slot. adType picks which static field in PreloadedAds a result is written to
 * and which label it is logged under. Types 2 and 3 fill the same field, and so do 4 and 5.
 */
public final class NativeAdListener extends BaseAdCallback {
    /**
     * The switches handle only values 0 to 5. For any other value, all three callbacks do nothing.
     */
    public final int adType;

    public NativeAdListener(int adType) {
        this.adType = adType;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int i = this.adType;
        switch (i) {
            case 1:
                Log.d("AlexQz", "onAdFailedToLoad nativeAdHome: " + (error != null ? error.getMessage() : null));
                // The listener is read when the callback runs, so it reaches whoever is registered
                // at that moment, not whoever started the load.
                AdLoadCallback callback = PreloadedAds.listener;
                if (callback != null) {
                    callback.onAdFailed();
                }
                break;
            case 2:
                Log.d("AlexQz", "onAdFailedToLoad nativeAdLanguage: " + (error != null ? error.getMessage() : null));
                AdLoadCallback callback2 = PreloadedAds.listener;
                if (callback2 != null) {
                    callback2.onAdFailed();
                }
                break;
            case 3:
                Log.d("AlexQz", "onAdFailedToLoad nativeAdLanguage: " + (error != null ? error.getMessage() : null));
                AdLoadCallback callback3 = PreloadedAds.listener;
                if (callback3 != null) {
                    callback3.onAdFailed();
                }
                break;
            case 4:
                Log.d("AlexQz", "onAdFailedToLoad nativeAdOnBoarding: " + (error != null ? error.getMessage() : null));
                AdLoadCallback callback4 = PreloadedAds.listener;
                if (callback4 != null) {
                    callback4.onAdFailed();
                }
                break;
            case 5:
                Log.d("AlexQz", "onAdFailedToLoad nativeAdOnBoarding: " + (error != null ? error.getMessage() : null));
                AdLoadCallback callback5 = PreloadedAds.listener;
                if (callback5 != null) {
                    callback5.onAdFailed();
                }
                break;
        }
    }

    /**
     * Only adType 0 keeps a LoadedAd. It replaces PreloadedAds.mainInterstitial and fires no
     * callback.
     */
    @Override
    public final void onAdLoaded(LoadedAd ad) {
        int i = this.adType;
        switch (i) {
            case 0:
                // For type 0, the native and failure callbacks do nothing.
                PreloadedAds.mainInterstitial = ad;
                break;
        }
    }

    /**
     * On success the new ad overwrites the slot before onAdReady runs, so the callback reads the
     * fresh ad. When PreloadedAds.listener is null the result is only stored.
     */
    @Override
    public final void onNativeAdLoaded(NativeAdItem nativeAd) {
        int i = this.adType;
        switch (i) {
            case 1:
                Log.d("AlexQz", "onNativeAdLoaded nativeAdHome");
                PreloadedAds.homeNative = nativeAd;
                AdLoadCallback callback = PreloadedAds.listener;
                if (callback != null) {
                    callback.onAdReady();
                }
                break;
            case 2:
                Log.d("AlexQz", "onNativeAdLoaded nativeAdLanguage");
                // Types 2 and 3 write the same field, so if both load, the later result overwrites
                // the earlier one.
                PreloadedAds.languageNative = nativeAd;
                AdLoadCallback callback2 = PreloadedAds.listener;
                if (callback2 != null) {
                    callback2.onAdReady();
                }
                break;
            case 3:
                PreloadedAds.languageNative = nativeAd;
                Log.d("AlexQz", "onNativeAdLoaded nativeAdLanguage");
                AdLoadCallback callback3 = PreloadedAds.listener;
                if (callback3 != null) {
                    callback3.onAdReady();
                }
                break;
            case 4:
                Log.d("AlexQz", "onNativeAdLoaded nativeAdOnBoarding");
                PreloadedAds.onboardingNative = nativeAd;
                AdLoadCallback callback4 = PreloadedAds.listener;
                if (callback4 != null) {
                    callback4.onAdReady();
                }
                break;
            case 5:
                Log.d("AlexQz", "onNativeAdLoaded nativeAdOnBoarding");
                PreloadedAds.onboardingNative = nativeAd;
                AdLoadCallback callback5 = PreloadedAds.listener;
                if (callback5 != null) {
                    callback5.onAdReady();
                }
                break;
        }
    }
}
