/*
 * A static holder for ads loaded ahead of the screens that show them, plus the entry points that
 * start the language and onboarding native loads. Each load first checks a remote config flag and
 * connectivity. It then passes a NativeAdListener, carrying a slot number, to AdManager.
 */
package admanager;

import android.content.Context;

import com.belvarex.wallpaper.firework.simulator.R;

import admanager.AdManager;
import admodel.LoadedAd;
import admodel.NativeAdItem;

import ads.AdConfig;
import ads.AdLoadCallback;
import ads.NativeAdListener;
import util.Preconditions;

/** The loaded ads that wait for their screens, by slot, and the screen told of native loads. */
public final class PreloadedAds {
    /** The language screen's native ad. */
    public static NativeAdItem languageNative;
    /** The onboarding screen's native ad. */
    public static NativeAdItem onboardingNative;
    /** The main screen's native ad. */
    public static NativeAdItem homeNative;
    /** The main screen's interstitial. */
    public static LoadedAd mainInterstitial;
    /** The screen on display that shows the native ads. */
    public static AdLoadCallback listener;

    /**
     * No instances are made; all state is static and lasts as long as the process.
     */
    private PreloadedAds() {
    }

    /** Loads the language screen's native ad: the first open's unit, or a returning user's. */
    public static void loadLanguageNative(boolean openedBefore, Context context) {
        // For example, openedBefore true loads native_language_2 for slot 3, and a first open
        // loads native_language for slot 2.
        loadNative(context, openedBefore ? "native_language_2" : "native_language", openedBefore ? 3 : 2);
    }

    /** Loads the onboarding screen's native ad: the first open's unit, or a returning user's. */
    public static void loadOnboardingNative(boolean openedBefore, Context context) {
        // Same split as the language load: a returning user gets native_onboarding_2 with slot 5,
        // and a first open gets native_onboarding with slot 4.
        loadNative(context, openedBefore ? "native_onboarding_2" : "native_onboarding", openedBefore ? 5 : 4);
    }

    /** Loads when remote config turns the unit on and the device is online, as the home ad does. */
    private static void loadNative(Context context, String key, int slot) {
        // An unfetched config and any exception while reading the flag both count as off, so the
        // load is skipped rather than failing.
        boolean enabled;
        try {
            enabled = AdConfig.fetched && AdConfig.remoteConfig.getBoolean(key);
        } catch (Exception e) {
            enabled = false;
        }
        // Both conditions must hold; when disabled or offline nothing loads and no listener is
        // ever called.
        if (enabled && Preconditions.isNetworkAvailable(context)) {
            // The unit id is built from the key in upper case, so native_language becomes
            // YOUR_NATIVE_LANGUAGE_AD_UNIT_ID.
            AdManager.getInstance().loadNative(context, "YOUR_" + key.toUpperCase() + "_AD_UNIT_ID", R.layout.layout_native_home, new NativeAdListener(slot));
        }
    }
}
