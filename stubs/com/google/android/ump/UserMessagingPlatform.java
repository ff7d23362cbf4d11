package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's entry point. No consent server is reached: an update
 * succeeds at once unless a test set updateError, and no consent form is required unless a test set
 * formRequired; a required form stays on screen (shownForm) until the test dismisses it.
 */
public final class UserMessagingPlatform {
    /** Test hook: the next consent information update fails with this error. */
    public static FormError updateError;
    /** Test hook: a consent form is required. */
    public static boolean formRequired;
    /** The listener of the form on screen, for a test to dismiss it. */
    public static ConsentForm.OnConsentFormDismissedListener shownForm;

    private static final ConsentInformation consentInformation = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // In this stub, the answer comes before requestConsentInfoUpdate returns. The User
            // Messaging Platform contacts its server and answers later.
            FormError error = updateError;
            updateError = null;
            if (error != null) {
                onFailure.onConsentInfoUpdateFailure(error);
            } else {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /** Shows the consent form if one is required; else tells the listener at once, with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (formRequired) {
            shownForm = listener;
        } else {
            listener.onConsentFormDismissed(null);
        }
    }
}
