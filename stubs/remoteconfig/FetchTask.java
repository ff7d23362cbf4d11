package remoteconfig;

import java.util.concurrent.Callable;

import remoteconfig.FirebaseRemoteConfig;

/**
 * Stand-in for Firebase Remote Config's settings step (kind 5 is the one the app makes): stores
 * the fetch timeout and minimum fetch interval in the metadata.
 */
public final class FetchTask implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    public FetchTask(int kind, FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.preferences.putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds);
        remoteConfig.fetchHandler.metadata.preferences.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds);
        return null;
    }
}
