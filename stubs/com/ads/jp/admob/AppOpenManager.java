package com.ads.jp.admob;

/**
 * Stand-in for the ad library's AppOpenManager (com.ads.jp.admob, which no registry here serves):
 * the flags through which the other ads tell it not to show an app-open ad, after a click or while
 * an interstitial is up. The stand-in shows no app-open ad.
 */
public class AppOpenManager {
    private static AppOpenManager instance;

    public boolean adClicked;
    public boolean interstitialShowing;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }
}
