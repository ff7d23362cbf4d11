/*
 * Adapts a consent listener to the platform's update failure callback, passing the error on
 * unchanged so that update failures and form failures reach the same handler.
 */
package consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** A failed consent information update goes to the listener as a form error. */
public final class ConsentUpdateFailureCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentListener listener;

    public ConsentUpdateFailureCallback(ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        listener.onConsentFormError(error);
    }
}
