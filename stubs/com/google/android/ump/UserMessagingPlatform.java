package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the User Messaging Platform's entry point. No consent server is reached: an update
 * succeeds at once, and no consent form is required.
 */
public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }
}
