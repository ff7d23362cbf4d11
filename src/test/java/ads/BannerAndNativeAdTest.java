/*
 * Checks the screen-side ad listeners: what happens to a banner's shimmer and container on success
 * and on failure, which PreloadedAds slot each NativeAdListener type fills, and that failures keep
 * earlier ads and only notify the screen. Loads complete before loadAd returns here, so assertions
 * can follow at once.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import admanager.PreloadedAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import admodel.LoadedAd;
import admodel.NativeAdItem;
import ads.AdLoadCallback;
import ads.NativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class BannerAndNativeAdTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Events from PreloadedAds.listener, in order, each ready or failed.
     */
    private final List<String> screen = new ArrayList<>();

    @Before
    public void setUp() {
        // fillNextLoad makes only the next load succeed: the second loadBanner below fails without
        // the flag being reset.
        MobileAds.fillNextLoad = false;
        // These slots are static and outlive a test, so each test starts with them empty.
        PreloadedAds.languageNative = PreloadedAds.onboardingNative = PreloadedAds.homeNative = null;
        PreloadedAds.mainInterstitial = null;
        PreloadedAds.listener = new AdLoadCallback() {
            @Override
            public void onAdReady() {
                screen.add("ready");
            }

            @Override
            public void onAdFailed() {
                screen.add("failed");
            }
        };
    }

    /** Loads a banner as the show screen does: the shimmer runs in its slot until the result. */
    private void loadBanner(ShimmerFrameLayout shimmer, FrameLayout container) {
        // The same starting state as the show screen: shimmer on, and the banner container hidden
        // until the listener decides.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();
        container.setVisibility(View.GONE);
        AdView adView = new AdView(context);
        container.addView(adView);
        adView.setAdListener(new BannerAdListener(InterstitialAdManager.getInstance(), shimmer, container, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Test
    public void aBannerReplacesItsShimmerWhenItLoadsAndBothGoWhenItFails() {
        ShimmerFrameLayout shimmer = new ShimmerFrameLayout(context);
        FrameLayout container = new FrameLayout(context);
        MobileAds.fillNextLoad = true;
        loadBanner(shimmer, container);
        // On success the shimmer is hidden and stopped, and the banner is shown.
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, container.getVisibility());

        // The first load used up fillNextLoad, so this one fails and both views end hidden.
        loadBanner(shimmer, container);
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void eachNativeTypeFillsItsSlotAndTellsTheScreen() {
        NativeAdItem home = new NativeAdItem();
        NativeAdItem language = new NativeAdItem();
        NativeAdItem language2 = new NativeAdItem();
        NativeAdItem onboarding = new NativeAdItem();
        NativeAdItem onboarding2 = new NativeAdItem();
        // Type 1 fills homeNative, types 2 and 3 fill languageNative, and types 4 and 5 fill
        // onboardingNative; a later load into a slot replaces the earlier ad, as the assertions
        // below show.
        new NativeAdListener(1).onNativeAdLoaded(home);
        new NativeAdListener(2).onNativeAdLoaded(language);
        assertSame(language, PreloadedAds.languageNative);
        new NativeAdListener(3).onNativeAdLoaded(language2);
        new NativeAdListener(4).onNativeAdLoaded(onboarding);
        assertSame(onboarding, PreloadedAds.onboardingNative);
        new NativeAdListener(5).onNativeAdLoaded(onboarding2);
        assertSame(home, PreloadedAds.homeNative);
        assertSame(language2, PreloadedAds.languageNative);
        assertSame(onboarding2, PreloadedAds.onboardingNative);

        LoadedAd interstitial = new LoadedAd();
        new NativeAdListener(0).onAdLoaded(interstitial);
        // A type-1 onAdLoaded leaves mainInterstitial as type 0 set it.
        new NativeAdListener(1).onAdLoaded(new LoadedAd());
        assertSame(interstitial, PreloadedAds.mainInterstitial);
        // Seven load callbacks give five ready events, so two of them do not notify the screen.
        assertEquals(List.of("ready", "ready", "ready", "ready", "ready"), screen);
    }

    @Test
    public void aFailedNativeLoadKeepsTheEarlierAdAndOnlyTellsTheScreen() {
        NativeAdItem earlier = new NativeAdItem();
        new NativeAdListener(4).onNativeAdLoaded(earlier);
        // Code 3 is AdMob's no-fill error.
        LoadAdError noFill = new LoadAdError(3, "No fill.", "test");
        for (int type = 0; type <= 6; type++) {
            new NativeAdListener(type).onAdFailedToLoad(noFill);
        }
        // A null error must not throw.
        new NativeAdListener(1).onAdFailedToLoad(null);
        assertSame(earlier, PreloadedAds.onboardingNative);
        // One ready event from the earlier load, then six failed events for these eight failure
        // calls; the onboarding ad survives all of them.
        assertEquals(List.of("ready", "failed", "failed", "failed", "failed", "failed", "failed"), screen);

        // With no listener, loads and failures still run without throwing, and the slot is still
        // filled.
        PreloadedAds.listener = null;
        new NativeAdListener(1).onNativeAdLoaded(earlier);
        new NativeAdListener(1).onAdFailedToLoad(noFill);
        assertSame(earlier, PreloadedAds.homeNative);
        // These failures leave the interstitial slot empty.
        assertNull(PreloadedAds.mainInterstitial);
    }
}
