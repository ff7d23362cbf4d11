/*
 * Static helpers in three groups: reading and writing default preferences, null and comparison
 * checks whose exception messages match those of the Kotlin runtime, and small checks on radix,
 * network state and coroutine results. None of them keeps state between calls.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

/**
 * The app's preference helpers and the null and comparison checks that its compiled Kotlin calls.
 * Every copy of these helpers under another name points here.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** The app's default shared preferences. */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Stores a value under its own type; any other object is stored as its JSON. */
    public static void putPreference(String key, Object value, SharedPreferences preferences) {
        // One editor per call; apply updates the in-memory preferences at once and writes them to
        // disk in the background.
        SharedPreferences.Editor editor = preferences.edit();
        // The checks go String, Integer, Boolean, Float, Long; a Double such as 1.5 matches none
        // of them and is stored as the JSON string 1.5.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value also reaches this branch and is stored as the string null; a list of 1
            // and 2 becomes [1,2].
            editor.putString(key, new Gson().toJson(value));
        }
        editor.apply();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // A parameter named context gives the message Parameter specified as non-null is null:
            // context.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null and a non-null never are; otherwise the equals method of
        // first decides.
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        // Integer.compare does no subtraction, so compare(Integer.MIN_VALUE, 1) is negative
        // instead of overflowing to positive.
        return Integer.compare(first, second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Checks that a radix is one that Character.digit accepts, and returns it. */
    public static int checkRadix(int radix) {
        // Character.MIN_RADIX is 2 and MAX_RADIX is 36, so radix 37 throws with the message radix
        // 37 was not in valid range 2..36.
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    /** Whether the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, hence false; a network that is still connecting also
        // counts as unavailable.
        return network != null && network.isConnected();
    }

    /** Rethrows the exception of a failed coroutine result; any other result passes. */
    public static void throwOnFailure(Object result) {
        // The check is by type: only a Result failure wrapper throws, so a bare Throwable passed
        // in does not throw.
        kotlin.ResultKt.throwOnFailure(result);
    }
}
