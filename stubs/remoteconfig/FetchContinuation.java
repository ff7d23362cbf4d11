package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import configstorage.ConfigResult;
import configstorage.FetchHandler;

/**
 * Stand-in for Firebase Remote Config's fetch step: after the cached fetched values are read, it
 * fetches from the stand-in server. That server reads no headers
 * and sets no throttle, so the interval and headers are kept but every call fetches.
 */
public final class FetchContinuation implements Continuation<ConfigResult, Task<ConfigResult>> {
    public final FetchHandler handler;
    public final long minimumFetchIntervalInSeconds;
    public final Map<String, String> headers;

    public FetchContinuation(FetchHandler handler, long minimumFetchIntervalInSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
        this.headers = headers;
    }

    @Override
    public Task<ConfigResult> then(Task<ConfigResult> cached) {
        return handler.fetch(headers);
    }
}
