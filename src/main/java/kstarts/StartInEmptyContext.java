/*
 * Runs the same two-step state machine as StartInContext, but on a restricted continuation that
 * takes no context. It serves completions whose context is empty.
 */
package kstarts;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

/** A coroutine that runs a suspend block on a receiver, for a completion with the empty context. */
public final class StartInEmptyContext extends RestrictedContinuationImpl {
    private final Object receiver;
    private final Function2 block;
    /**
     * Counts resumes: 0 runs the block, 1 returns the awaited result, and any later one throws.
     */
    private int label;

    public StartInEmptyContext(Object receiver, Continuation completion, Function2 block) {
        super(completion);
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // The first resume runs the block; a second one brings the result it suspended for.
        switch (label++) {
            case 0:
                // A failure passed to the first resume is thrown before the block is ever invoked.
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
