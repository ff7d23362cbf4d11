package configstorage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Remote Config's ConfigCacheClient, kept in memory: one stored set of values. */
public final class ConfigCache {
    private ConfigResult stored;

    /** The stored values, null when none were stored. */
    public synchronized ConfigResult getBlocking() {
        return stored;
    }

    /** The stored values as a completed task. */
    public synchronized Task<ConfigResult> get() {
        return Tasks.forResult(stored);
    }

    public synchronized Task<ConfigResult> put(ConfigResult result) {
        stored = result;
        return Tasks.forResult(result);
    }
}
