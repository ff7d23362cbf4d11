/*
 * Callback used while the main screen shows its interstitial before opening a theme. onNextAction
 * passes control on to the OpenFireworkAction, and onAdClosed empties the shared mainInterstitial
 * slot.
 */
package ads;

import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import callbacks.BaseAdCallback;
import admanager.PreloadedAds;

import admodel.LoadedAd;
import app.favorites.OpenFireworkAction;

/**
 * The main screen's interstitial before a theme: the theme opens once the ad is done or missing,
 * and a dismissed ad is spent, so the next main screen loads another.
 */
public final class InterstitialShowCallback extends BaseAdCallback {
    public final OpenFireworkAction action;
    public final MainActivity activity;
    public final LoadedAd holder;

    public InterstitialShowCallback(OpenFireworkAction action, MainActivity activity, LoadedAd holder) {
        this.action = action;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onNextAction() {
        // Delegates with no check of its own, so the theme opens on this call whatever happened to
        // the ad.
        action.onNextAction();
    }

    @Override
    public void onAdClosed() {
        // Clears the static slot rather than this holder, so the next readiness check on the slot
        // finds null.
        PreloadedAds.mainInterstitial = null;
    }
}
