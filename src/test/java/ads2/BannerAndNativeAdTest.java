package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.f_2;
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
    private final List<String> screen = new ArrayList<>();

    @Before
    public void setUp() {
        MobileAds.fillNextLoad = false;
        f_2.e = f_2.f = f_2.g = null;
        f_2.h = null;
        f_2.i = new AdLoadCallback() {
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
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, container.getVisibility());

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
        new NativeAdListener(1).I(home);
        new NativeAdListener(2).I(language);
        assertSame(language, f_2.e);
        new NativeAdListener(3).I(language2);
        new NativeAdListener(4).I(onboarding);
        assertSame(onboarding, f_2.f);
        new NativeAdListener(5).I(onboarding2);
        assertSame(home, f_2.g);
        assertSame(language2, f_2.e);
        assertSame(onboarding2, f_2.f);

        LoadedAd interstitial = new LoadedAd();
        new NativeAdListener(0).D(interstitial);
        new NativeAdListener(1).D(new LoadedAd());
        assertSame(interstitial, f_2.h);
        assertEquals(List.of("ready", "ready", "ready", "ready", "ready"), screen);
    }

    @Test
    public void aFailedNativeLoadKeepsTheEarlierAdAndOnlyTellsTheScreen() {
        NativeAdItem earlier = new NativeAdItem();
        new NativeAdListener(4).I(earlier);
        LoadAdError noFill = new LoadAdError(3, "No fill.", "test");
        for (int type = 0; type <= 6; type++) {
            new NativeAdListener(type).B(noFill);
        }
        new NativeAdListener(1).B(null);
        assertSame(earlier, f_2.f);
        assertEquals(List.of("ready", "failed", "failed", "failed", "failed", "failed", "failed"), screen);

        f_2.i = null;
        new NativeAdListener(1).I(earlier);
        new NativeAdListener(1).B(noFill);
        assertSame(earlier, f_2.g);
        assertNull(f_2.h);
    }
}
