/*
 * Drives a yielding step lazily: nothing runs until hasNext is called, and next only returns the
 * value that hasNext made ready. Each value is handed out once.
 */
package app.sequence;

import app.continuation.Resumable;
import kotlin.Unit;
import util.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of a sequence that a suspending step yields. state: 0 nothing ready, 3 nextValue
 * ready, 4 done, 5 failed (the step threw while running). hasNext resumes nextStep until it
 * yields a value or finishes.
 */
public final class YieldIterator implements Iterator<Object>, Resumable<Object> {
    public Object nextValue;
    public int state;
    public Resumable<Object> nextStep;

    @Override
    public boolean hasNext() {
        while (true) {
            if (state == 3) {
                return true;
            }
            if (state == 4) {
                return false;
            }
            if (state != 0) {
                throw new IllegalStateException("Iterator has failed.");
            }
            // Set to 5 before resuming, so if the step throws, the state stays 5 and every later
            // hasNext throws the failure message.
            state = 5;
            Resumable<Object> step = nextStep;
            // Cleared before the call so the same step object is resumed at most once.
            nextStep = null;
            step.resumeWith(Unit.INSTANCE);
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Back to 0 so the next hasNext runs the step again instead of reporting the same value.
        state = 0;
        Object value = nextValue;
        // Cleared so the iterator no longer holds a value it has already handed out.
        nextValue = null;
        return value;
    }

    /** The step finished: a failure is rethrown, otherwise the sequence is done. */
    @Override
    public void resumeWith(Object result) {
        Preconditions.throwOnFailure(result);
        // Reached only on a successful finish, because throwOnFailure throws on a failure before
        // the state changes.
        state = 4;
    }
}
