/*
 * Implemented by a screen that starts a consent request; the consent callbacks call back into it.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.FormError;

/** A screen's side of the consent flow: the host of the consent calls, and the two outcomes. */
public interface ConsentListener {
    Activity getHost();

    /** Consent is settled with no form left to show. */
    void onConsentAccepted();

    /**
     * Gets both failed information updates and failed form loads.
     */
    void onConsentFormError(FormError formError);
}
