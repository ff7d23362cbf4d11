package configstorage;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import remoteconfig.FirebaseRemoteConfig;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler: a fetch takes the stand-in server's
 * values into the fetched cache. metadata holds the settings under their preference keys.
 */
public final class FetchHandler {
    public final Executor executor = Runnable::run;
    public final ConfigCache fetchedCache;
    public final Map<String, String> headers = new HashMap<>();
    public final Metadata metadata = new Metadata();

    public FetchHandler(ConfigCache fetchedCache) {
        this.fetchedCache = fetchedCache;
    }

    public Task<ConfigResult> fetch(Map<String, String> headers) {
        ConfigResult.Builder builder = ConfigResult.newBuilder();
        // In this stub, every call fetches and the headers are ignored. Firebase Remote Config's
        // fetch handler can instead return recent cached values.
        builder.configs = new JSONObject(FirebaseRemoteConfig.server);
        return fetchedCache.put(builder.build());
    }

    /** Stand-in for ConfigMetadataClient, kept in memory. */
    public static final class Metadata {
        public final Bundle preferences = new Bundle();
    }
}
