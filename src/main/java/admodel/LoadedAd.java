/*
 * A mutable holder for one interstitial; isReady is true exactly while interstitialAd is non-null.
 */
package admodel;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial kept until a screen shows it. */
public final class LoadedAd {
    public InterstitialAd interstitialAd;

    public boolean isReady() {
        return interstitialAd != null;
    }
}
