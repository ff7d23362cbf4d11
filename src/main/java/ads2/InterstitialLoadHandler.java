package ads2;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Passes an interstitial load's outcome to the callback and reports the loaded ad's paid events. */
public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final com.bumptech.glide.c_2 callback;
    public final Context context;

    public InterstitialLoadHandler(InterstitialAdManager manager, com.bumptech.glide.c_2 callback, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        callback.F(interstitialAd);
        interstitialAd.setOnPaidEventListener(adValue ->
                com.bumptech.glide.c_2.v(context, adValue, interstitialAd.getAdUnitId(),
                        interstitialAd.getResponseInfo().getMediationAdapterClassName()));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.B(loadAdError);
    }
}
