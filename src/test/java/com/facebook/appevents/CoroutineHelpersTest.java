/*
 * Checks BundledHelpers.createCoroutine and intercepted against Kotlin's coroutine contracts. A
 * dispatcher that only queues its blocks lets the test see that resuming an intercepted coroutine
 * defers the work until the queued block runs. With no interceptor in the completion's context,
 * the coroutine is returned unchanged and resumes inline. The tests use both a real compiled
 * Kotlin suspend lambda and a plain Function2 that ignores its continuation.
 */
package com.facebook.appevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import dispatchers.Dispatcher;
import kotlin.Unit;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public class CoroutineHelpersTest {
    /**
     * The lambda is a plain Function2, not a compiled suspend lambda. It returns the receiver's
     * length at once and never touches the continuation.
     */
    private static final Function2<Object, Object, Object> LENGTH = (receiver, continuation) -> ((String) receiver).length();
    private static final Function2 SUSPEND_LENGTH = SuspendLength.suspendLength;

    /** A dispatcher that queues what it is given. */
    private static final class Queue extends Dispatcher {
        final List<Runnable> runnables = new ArrayList<>();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // The block is stored and not run, so the test decides when the resumed coroutine
            // actually executes.
            runnables.add(block);
        }
    }

    /** A completion that keeps the result it gets. */
    private static final class Completion implements Continuation<Object> {
        final CoroutineContext context;
        /**
         * The result stays null until the coroutine completes and calls resumeWith.
         */
        Object result;

        Completion(CoroutineContext context) {
            this.context = context;
        }

        public CoroutineContext getContext() {
            return context;
        }

        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void aKotlinSuspendLambdaIsQueuedOnItsDispatcherAndRunsWhenItIsRun() {
        Queue queue = new Queue();
        // The queue is itself the completion's context, so the dispatcher acts as the interceptor
        // that the coroutine finds.
        Completion completion = new Completion(queue);
        Continuation coroutine = BundledHelpers.createCoroutine("fire", completion, SUSPEND_LENGTH);
        Continuation intercepted = BundledHelpers.intercepted(coroutine);
        // A different object means the coroutine was wrapped for dispatch.
        assertNotSame(coroutine, intercepted);
        intercepted.resumeWith(Unit.INSTANCE);
        // Resuming through the wrapper only queues a block, so nothing has completed yet.
        assertNull(completion.result);
        queue.runnables.get(0).run();
        // Running the queued block runs the lambda on "fire", whose length is 4, and delivers that
        // to the completion.
        assertEquals(4, completion.result);

        Completion plain = new Completion(EmptyCoroutineContext.INSTANCE);
        Continuation direct = BundledHelpers.createCoroutine("works", plain, SUSPEND_LENGTH);
        // The empty context has no interceptor, so intercepted returns the same continuation, and
        // resuming it runs inline to give "works".length, 5.
        assertSame(direct, BundledHelpers.intercepted(direct));
        direct.resumeWith(Unit.INSTANCE);
        assertEquals(5, plain.result);
    }

    @Test
    public void theInterceptedFormIsCachedAndAbsentInterceptorsKeepTheCoroutine() {
        Continuation coroutine = BundledHelpers.createCoroutine("x", new Completion(new Queue()), LENGTH);
        // Two calls return the identical wrapper, so the intercepted form is cached on the
        // coroutine.
        assertSame(BundledHelpers.intercepted(coroutine), BundledHelpers.intercepted(coroutine));

        CoroutineContext.Key<?> key = new CoroutineContext.Key<AbstractCoroutineContextElement>() {};
        // The element's key is not the interceptor key, so the context has no interceptor and the
        // coroutine comes back as it is.
        Continuation uninterceptable = BundledHelpers.createCoroutine("x", new Completion(new AbstractCoroutineContextElement(key) {}), LENGTH);
        assertSame(uninterceptable, BundledHelpers.intercepted(uninterceptable));
    }
}
