/*
 * Holds one static, mutable slot shared across the app, which stays null until something assigns
 * it.
 */
package consent;

import com.google.android.ump.ConsentInformation;

/** The consent information of the last consent request. */
public final class ConsentState {
    public static ConsentInformation consentInformation;

    private ConsentState() {
    }
}
