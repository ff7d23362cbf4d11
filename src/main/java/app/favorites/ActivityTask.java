/*
 * Runnable that does one of two MainActivity jobs, chosen by kind. Kind 0 hides the empty-state
 * view and the progress bar. Any other kind starts a consent information refresh through the User
 * Messaging Platform. The consent path stores the ConsentInformation in the static
 * ConsentState.consentInformation field, where other code can read it. It hands success and
 * failure to callbacks wrapping a ConsentCallback of kind 0, the main-screen variant.
 */
package app.favorites;

import android.view.View;

import consent.ConsentState;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.belvarex.wallpaper.firework.simulator.ui.component.main.MainActivity;

import analytics.Analytics;

import util.Preconditions;

import consent.ConsentUpdateFailureCallback;

import consentflow.ConsentUpdateCallback;

import tracking.AdConstants;

public final class ActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        MainActivity activity = this.activity;
        // kind is fixed at construction, so each instance does the same job every time it runs.
        switch (kind) {
            case 0:
                Preconditions.checkNotNullParameter(activity, "this$0");
                View emptyView = activity.getBinding().lnEmpty;
                Preconditions.checkNotNullExpressionValue(emptyView, "lnEmpty");
                // Both views are hidden and take no layout space.
                emptyView.setVisibility(View.GONE);
                View progressView = activity.getBinding().progressBar;
                Preconditions.checkNotNullExpressionValue(progressView, "progressBar");
                progressView.setVisibility(View.GONE);
                return;
            default:
                Preconditions.checkNotNullParameter(activity, "this$0");
                int trackingMarker = AdConstants.initMarker;
                Analytics.getInstance().logEvent(null, "load_consent_2");
                // Kind 0 makes getHost() return the activity as MainActivity and selects the
                // main-screen branches of ConsentCallback.
                ConsentCallback consentCallback = new ConsentCallback(activity, 0);
                ConsentState.consentInformation = UserMessagingPlatform.getConsentInformation(consentCallback.getHost());
                ConsentRequestParameters parameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                ConsentInformation consentInformation = ConsentState.consentInformation;
                // The static field is read back rather than the call result, and no request is
                // made if it is null.
                if (consentInformation != null) {
                    consentInformation.requestConsentInfoUpdate(consentCallback.getHost(), parameters, new ConsentUpdateCallback(consentCallback), new ConsentUpdateFailureCallback(consentCallback));
                    return;
                }
                return;
        }
    }
}
