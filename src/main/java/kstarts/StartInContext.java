/*
 * Wraps a suspend block as a two-step state machine. The first invokeSuspend calls the block with
 * this object as its continuation. If the block suspended, the next resume brings its result,
 * which is passed on to the completion.
 */
package kstarts;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** A coroutine that runs a suspend block on a receiver, for a completion with a context. */
public final class StartInContext extends ContinuationImpl {
    private final Function2 block;
    private final Object receiver;
    /**
     * The label is 0 before the block runs and 1 after it. label++ moves it on at every resume, so
     * a third resume finds 2 and throws.
     */
    private int label;

    public StartInContext(Continuation completion, CoroutineContext context, Function2 block, Object receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // The first resume runs the block; a second one brings the result it suspended for.
        switch (label++) {
            case 0:
                ResultKt.throwOnFailure(result);
                return block.invoke(receiver, this);
            case 1:
                ResultKt.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
