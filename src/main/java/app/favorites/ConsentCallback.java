/*
 * Consent outcome listener shared by the main and splash screens. kind selects the behaviour: 0
 * for MainActivity, anything else for SplashActivity. Each outcome logs an analytics event whose
 * name differs per screen. On the splash side, both an error and acceptance then start a
 * NextScreenThread for the splash activity, while the main side only logs or records. Acceptance
 * on either side saves key_is_user_global as true in the activity's app preferences.
 */
package app.favorites;

import android.content.SharedPreferences;

import com.google.android.ump.FormError;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;
import com.belvarex.wallpaper.firework.simulator.ui.component.splash.SplashActivity;

import analytics.Analytics;

import base.BaseActivity;

import util.Preconditions;

import consent.ConsentListener;

import navigation.NextScreenThread;

import splash.SplashBaseActivity;

import tracking.AdConstants;

public final class ConsentCallback implements ConsentListener {
    public final int kind;
    public final BaseActivity activity;

    public ConsentCallback(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    /**
     * The cast follows kind, so an activity of the other type fails here with ClassCastException;
     * ActivityTask pairs kind 0 with a MainActivity.
     */
    public final SplashBaseActivity getHost() {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                return (MainActivity) baseActivity;
            default:
                return (SplashActivity) baseActivity;
        }
    }

    public final void onConsentFormError(FormError formError) {
        // On the main screen an error is only logged. On the splash screen it also starts
        // NextScreenThread, just as acceptance does, so both outcomes take the same next step
        // there.
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNullParameter(formError, "formError");
                int mainMarker = AdConstants.initMarker;
                Analytics.getInstance().logEvent(null, "consent_error_2");
                return;
            default:
                Preconditions.checkNotNullParameter(formError, "formError");
                SplashActivity splashActivity = (SplashActivity) this.activity;
                // Calling getClass() here only forces a null check; its value is discarded.
                splashActivity.getClass();
                int splashMarker = AdConstants.initMarker;
                Analytics.getInstance().logEvent(null, "consent_error_1");
                new NextScreenThread(splashActivity).start();
                return;
        }
    }

    public final void onConsentAccepted() {
        int kind = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (kind) {
            case 0:
                int mainMarker = AdConstants.initMarker;
                Analytics.getInstance().logEvent(null, "not_using_display_consent_2");
                SharedPreferences mainPreferences = ((MainActivity) baseActivity).getAppPreferences();
                Preconditions.putPreference("key_is_user_global", Boolean.TRUE, mainPreferences);
                return;
            default:
                int splashMarker = AdConstants.initMarker;
                Analytics.getInstance().logEvent(null, "new_not_using_display_consent_1");
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                SharedPreferences splashPreferences = splashActivity.getAppPreferences();
                Preconditions.putPreference("key_is_user_global", Boolean.TRUE, splashPreferences);
                new NextScreenThread(splashActivity).start();
                return;
        }
    }
}
