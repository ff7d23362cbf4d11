/*
 * Base for suspend lambda steps. completion is fixed at construction and receives exactly one
 * outcome from each step that finishes or fails.
 */
package app.lambdas;

import app.continuation.Resumable;
import app.markers.SuspendState;

/**
 * A suspend lambda: create makes a fresh step for a receiver, invokeSuspend runs the step up to
 * its next suspension, and a step that finishes or fails resumes its completion with the outcome.
 */
public abstract class StepLambda implements Resumable<Object> {
    private final Resumable<Object> completion;

    protected StepLambda(int arity, Resumable<Object> completion) {
        this.completion = completion;
    }

    public abstract Resumable<Object> create(Object value, Resumable<Object> completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            // A suspended step returns early; whoever resumes it later calls resumeWith again, and
            // the outcome is passed on then.
            if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            // A thrown error becomes a Kotlin failure result, so completion receives it as a value
            // rather than as an exception.
            outcome = kotlin.ResultKt.createFailure(t);
        }
        completion.resumeWith(outcome);
    }
}
