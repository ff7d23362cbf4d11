/*
 * Writes its arguments to logcat under one tag, formatted as an array, for example "[a, 1]".
 */
package logtree;

import android.util.Log;

import java.util.Arrays;

/** Writes debug lines to logcat. */
public final class LogTree {
    public static void log(Object... args) {
        Log.d("LogTree", Arrays.toString(args));
    }
}
