/*
 * Two static helpers with no shared state: hexAddress formats System.identityHashCode in base 16,
 * and showMessage shows a short Toast.
 */
package app.coroutines;

import android.content.Context;
import android.widget.Toast;

public final class ConnectivityChecker {
    private ConnectivityChecker() {
    }

    /** The identity hash of an object in hex, as debug strings show it. */
    public static String hexAddress(Object value) {
        // For example, hash 255 gives ff, with no leading zeros or prefix.
        return Integer.toHexString(System.identityHashCode(value));
    }

    /** Shows a short message from the app's strings. */
    public static void showMessage(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
