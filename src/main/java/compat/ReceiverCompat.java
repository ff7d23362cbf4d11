/*
 * Registers a broadcast receiver on a context, choosing which registration call to use by the
 * platform level.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a receiver of the app's own broadcasts, not exported where the platform asks which. */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API level 33 the overload that takes a flag marks the receiver not exported; below
        // that level the two-argument call is used.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
