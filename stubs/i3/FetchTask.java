package i3;

import java.util.concurrent.Callable;

import androidx.emoji2.text.w_2;
import remoteconfig.FirebaseRemoteConfig;

/**
 * Stand-in for Firebase Remote Config's settings step (under the shrunk name the app uses; kind 5
 * is the one the app makes): stores the fetch timeout and minimum fetch interval in the metadata.
 */
public final class FetchTask implements Callable<Void> {
    public final int kind;
    public final FirebaseRemoteConfig remoteConfig;
    public final w_2 settings;

    public FetchTask(int kind, FirebaseRemoteConfig remoteConfig, w_2 settings) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.preferences.putLong("fetch_timeout_in_seconds", settings.a);
        remoteConfig.fetchHandler.metadata.preferences.putLong("minimum_fetch_interval_in_seconds", settings.b);
        return null;
    }
}
