package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Stand-in for Google Mobile Ads' MediationInterstitialListener: a mediated interstitial's events. */
public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
