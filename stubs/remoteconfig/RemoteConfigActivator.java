package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import remoteconfig.FirebaseRemoteConfig;

/** Stand-in for Firebase Remote Config's activation step: activates what the fetch brought. */
public final class RemoteConfigActivator implements SuccessContinuation<Void, Boolean> {
    public final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigActivator(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        return remoteConfig.activate();
    }
}
