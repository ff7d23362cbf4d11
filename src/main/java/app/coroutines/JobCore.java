/*
 * Base job with a single volatile state field that starts at EMPTY_ACTIVE. STATE compare-and-sets
 * that field by its name, so it must stay volatile, non-static, of type Object and named state.
 */
package app.coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job's state, changed atomically through STATE: EMPTY_ACTIVE, a lone node, or a NodeChain
 * holding the job's nodes.
 */
public class JobCore implements JobHandle {
    public static final AtomicReferenceFieldUpdater<JobCore, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(JobCore.class, Object.class, "state");

    private volatile Object state = JobConstants.EMPTY_ACTIVE;

    public final Object currentState() {
        return state;
    }
}
