/*
 * Wraps a continuation so that every resume is handed to the dispatcher as a Runnable, and
 * dispatch decides where and when it runs. The context passed along is the wrapped continuation's
 * own.
 */
package dispatched;

import dispatchers.Dispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A continuation whose resumptions run where its dispatcher sends them. */
public final class DispatchedContinuation implements Continuation<Object> {
    private final Dispatcher dispatcher;
    private final Continuation continuation;

    public DispatchedContinuation(Dispatcher dispatcher, Continuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        // The result is captured unchanged in the Runnable and delivered only when the dispatcher
        // runs it.
        dispatcher.dispatch(getContext(), () -> continuation.resumeWith(result));
    }
}
