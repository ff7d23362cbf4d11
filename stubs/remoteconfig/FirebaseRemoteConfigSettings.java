package remoteconfig;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: the fetch timeout and the
 * minimum fetch interval, both in seconds.
 */
public final class FirebaseRemoteConfigSettings {
    /**
     * Both fields start at zero here, whereas Firebase's builder defaults to sixty seconds and
     * twelve hours.
     */
    public long fetchTimeoutInSeconds;
    public long minimumFetchIntervalInSeconds;
}
