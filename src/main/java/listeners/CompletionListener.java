/*
 * A callback that receives a finished task; it must check the task itself for success or failure.
 */
package listeners;

import com.google.android.gms.tasks.Task;

/** Told when a task completes, whether it succeeded or failed. */
public interface CompletionListener {
    void onComplete(Task task);
}
