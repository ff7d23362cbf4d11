package admanager;

import com.bumptech.glide.c_2;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import admodel.LoadedAd;

/** Puts a loaded interstitial in its holder and hands the holder on; a failure is passed on as it is. */
public final class AdLoadHandler extends c_2 {
    public final LoadedAd holder;
    public final c_2 callback;

    public AdLoadHandler(LoadedAd holder, c_2 callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void F(InterstitialAd ad) {
        holder.interstitialAd = ad;
        callback.D(holder);
    }

    @Override
    public void B(LoadAdError error) {
        callback.B(error);
    }
}
