/*
 * Adapts a consent listener to the update success callback; together with
 * ConsentUpdateFailureCallback it covers both outcomes of a consent information request.
 */
package consentflow;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentListener;

/**
 * After a consent information update: shows the consent form when one is required, then tells the
 * listener: a form error as an error, else consent settled (also when no form was needed).
 */
public final class ConsentUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentListener listener;

    public ConsentUpdateCallback(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // getHost is read only once the update succeeds, not when this callback is built, so the
        // activity used is the host at that later moment.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(listener.getHost(), formError -> {
            // Each form result leads to exactly one listener call.
            if (formError != null) {
                listener.onConsentFormError(formError);
            } else {
                listener.onConsentAccepted();
            }
        });
    }
}
