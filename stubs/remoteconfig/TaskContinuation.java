package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's step that drops a step's result (kinds 10 and 11 are the
 * ones the app makes): the chain goes on with no value.
 */
public final class TaskContinuation<T> implements SuccessContinuation<T, Void> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(T result) {
        return Tasks.forResult(null);
    }
}
