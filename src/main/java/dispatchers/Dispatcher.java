/*
 * Registers itself under the ContinuationInterceptor key so that a coroutine context finds it,
 * then wraps each continuation it intercepts in a DispatchedContinuation that sends resumes to
 * dispatch. Subclasses only decide how a Runnable runs.
 */
package dispatchers;

import dispatched.DispatchedContinuation;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The interceptor of a coroutine context: it decides where resumptions run. */
public abstract class Dispatcher extends AbstractCoroutineContextElement implements ContinuationInterceptor {
    protected Dispatcher() {
        super(ContinuationInterceptor.Key);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    @Override
    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        // The wrapper accepts any continuation, so this unchecked cast cannot fail at runtime.
        return (Continuation<T>) new DispatchedContinuation(this, continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
    }
}
