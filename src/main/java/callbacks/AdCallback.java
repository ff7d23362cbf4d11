/*
 * Keeps the activity and kind it is built with. onNextAction is the only event it overrides, and
 * it casts that activity to SplashActivity, so handing it any other activity makes that call throw
 * ClassCastException.
 */
package callbacks;

import com.belvarex.wallpaper.firework.simulator.ui.component.splash.SplashActivity;

import base.BaseActivity;

/**
 * The splash screen's callback for its interstitial; kind tells its uses apart: 0 the splash's
 * load, 1 the show tried on resume. Either way the splash goes on to the language screen once the
 * ad is done or missing.
 */
public class AdCallback extends BaseAdCallback {
    public final BaseActivity activity;
    public final int kind;

    public AdCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNextAction() {
        ((SplashActivity) activity).openLanguageScreen();
    }
}
