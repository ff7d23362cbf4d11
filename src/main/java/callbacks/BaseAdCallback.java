/*
 * Gives ad code one listener type whose event methods are all empty, so a subclass overrides only
 * the events it reacts to, and any event can be fired on any callback without checks. The static
 * reporters need only a context and the ad unit id, and each fetches the analytics instance at
 * call time. Both put the unit id under ad_unit_name, so click and impression events carry the
 * same unit key.
 */
package callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import admodel.LoadedAd;
import admodel.NativeAdItem;

/**
 * The base of the app's ad callbacks: each method is one ad event, which does nothing unless a
 * subclass handles it. The static methods report an ad's clicks and paid events.
 */
public class BaseAdCallback {
    /** The full-screen ad was dismissed. */
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The full-screen ad failed to show. */
    public void onAdFailedToShow(AdError error) {
    }

    public void onAdLoaded(LoadedAd ad) {
    }

    /** An interstitial loaded; null when the ad unit's cap let none be asked for. */
    public void onInterstitialLoad(InterstitialAd ad) {
    }

    /** A full-screen ad is about to show. */
    public void onInterstitialShow() {
    }

    public void onNativeAdLoaded(NativeAdItem ad) {
    }

    /** The screen goes on to its next step, with the ad done or without one. */
    public void onNextAction() {
    }

    /** The ad was clicked. */
    public void onAdClicked() {
    }

    /**
     * Reports a click: counts it toward the ad unit's count in setting_admob.pref (an ad unit at
     * 100 gets no more requests until the count is cleared) and logs it.
     */
    public static void reportClick(Context context, String adUnitId) {
        SharedPreferences counts = context.getSharedPreferences("setting_admob.pref", Context.MODE_PRIVATE);
        // The counter key is the raw ad unit id, so the first click on a unit stores 0 + 1 = 1;
        // apply writes in the background and reports no failure.
        counts.edit().putInt(adUnitId, counts.getInt(adUnitId, 0) + 1).apply();
        Bundle params = new Bundle();
        params.putString("ad_unit_name", adUnitId);
        FirebaseAnalytics.getInstance(context).logEvent("ad_click", params);
    }

    /** Reports what an ad earned, with the ad unit and the adapter that served it. */
    public static void reportPaidEvent(Context context, AdValue value, String adUnitId, String adapterName) {
        Bundle params = new Bundle();
        params.putString("ad_source", adapterName);
        params.putString("ad_unit_name", adUnitId);
        params.putString("currency", value.getCurrencyCode());
        // The value arrives in micros, millionths of the currency unit: 1_500_000 logs 1.5, and
        // the double divisor keeps the fraction that long division would drop.
        params.putDouble("value", value.getValueMicros() / 1_000_000.0);
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params);
    }
}
