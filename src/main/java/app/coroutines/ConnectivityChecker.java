package app.coroutines;

public final class ConnectivityChecker {
    private ConnectivityChecker() {
    }

    /** The identity hash of an object in hex, as debug strings show it. */
    public static String hexAddress(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
