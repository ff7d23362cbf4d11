/*
 * Tracks classes in one synchronized set for the whole process: report adds a class and logs why,
 * and isDisabled lets callers check before running it.
 */
package crashguard;

import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Keeps a failing class from running again: a reported failure is logged and disables the class. */
public final class CrashGuard {
    private static final Set<Class<?>> disabled = Collections.synchronizedSet(new HashSet<>());

    private CrashGuard() {
    }

    public static boolean isDisabled(Class<?> type) {
        return disabled.contains(type);
    }

    public static void report(Class<?> type, Throwable failure) {
        // Reporting the same class twice leaves a single entry in the set, but every report is
        // logged.
        disabled.add(type);
        Log.e("CrashGuard", type.getName() + " disabled", failure);
    }
}
