package com.google.android.ump;

/** Stand-in for the User Messaging Platform's ConsentForm: its dismissal listener. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** The form closed; error is null unless loading or showing it failed. */
        void onConsentFormDismissed(FormError error);
    }
}
