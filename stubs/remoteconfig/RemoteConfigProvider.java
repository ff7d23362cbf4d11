package remoteconfig;

import remoteconfig.FirebaseRemoteConfig;

/** Stand-in for Firebase Remote Config's RemoteConfigComponent: holds the default instance. */
public final class RemoteConfigProvider {
    private FirebaseRemoteConfig remoteConfig;

    public synchronized FirebaseRemoteConfig getRemoteConfig() {
        // Keeps a single instance, whereas Firebase's component keeps one per namespace.
        if (remoteConfig == null) {
            remoteConfig = new FirebaseRemoteConfig();
        }
        return remoteConfig;
    }
}
