package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import configstorage.ConfigCache;
import configstorage.ConfigResult;
import configstorage.FetchHandler;
import configstorage.ParameterHandler;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (which no registry here serves). The
 * server is the static map `server`: fetch takes what it holds, activate makes the fetched values
 * the ones read, and a key that no activated value holds reads from the in-app defaults.
 */
public class FirebaseRemoteConfig {
    /** The stand-in server's parameters, as tests put them. */
    public static final Map<String, String> server = new HashMap<>();

    private static final String TRUE = "(?i)1|true|t|yes|y|on";
    private static final String FALSE = "(?i)0|false|f|no|n|off|";

    /**
     * Runs each task on the calling thread, so chained steps finish inline, unlike Firebase's
     * background executor.
     */
    public final Executor executor = Runnable::run;
    public final ConfigCache fetchedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();
    /**
     * Builds any class with a no-argument constructor on demand, whereas Firebase's container
     * returns null for a type that no registrar provides.
     */
    public final ParameterHandler parameterHandler = new ParameterHandler(new ConfigCache(), defaultsCache);
    public final FetchHandler fetchHandler = new FetchHandler(fetchedCache);

    public Task<Void> fetch() {
        // Fetches every time, whereas Firebase skips the fetch while cached values are younger
        // than the minimum fetch interval.
        fetchHandler.fetch(fetchHandler.headers);
        return Tasks.forResult(null);
    }

    /** Makes the fetched values the activated ones; false when nothing new was fetched. */
    public Task<Boolean> activate() {
        ConfigResult fetched = fetchedCache.getBlocking();
        if (fetched == null || fetched == parameterHandler.activatedCache.getBlocking()) {
            return Tasks.forResult(false);
        }
        parameterHandler.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }

    public boolean getBoolean(String key) {
        for (ConfigCache cache : new ConfigCache[]{parameterHandler.activatedCache, defaultsCache}) {
            ConfigResult result = cache.getBlocking();
            String value = result == null ? null : result.configs.optString(key, null);
            if (value != null && value.matches(TRUE)) {
                return true;
            }
            if (value != null && value.matches(FALSE)) {
                return false;
            }
        }
        return false;
    }
}
