/*
 * Creates the single AdPrefs lazily on the first getInstance; synchronized keeps two threads that
 * call it first from each making their own.
 */
package settings;

/** The app's local ad settings, one for the process. */
public final class AdPrefs {
    private static AdPrefs instance;

    public static synchronized AdPrefs getInstance() {
        if (instance == null) {
            instance = new AdPrefs();
        }
        return instance;
    }
}
