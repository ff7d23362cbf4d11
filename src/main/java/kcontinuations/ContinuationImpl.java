package kcontinuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/** A coroutine step with its own context, which caches its intercepted form in interceptedCache. */
public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext context;
    public Continuation interceptedCache;

    protected ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
