package remoteconfig;

/** Stand-in for Firebase Remote Config's fetch constants (ConfigFetchHandler's). */
public final class RemoteConfigImpl {
    /** The throttled fetch back-off steps, in minutes. */
    public static final int[] intervals = {2, 4, 8, 16, 32, 64, 128, 256};
    /** Twelve hours, in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL = 43200L;

    private RemoteConfigImpl() {
    }
}
