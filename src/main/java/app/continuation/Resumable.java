/*
 * Implementers must check result for a failure before treating it as a value.
 */
package app.continuation;

/**
 * A suspended computation that goes on with a result: the value, or a failure as Kotlin's
 * coroutines pass it (see util.Preconditions.throwOnFailure).
 */
public interface Resumable<T> {
    void resumeWith(Object result);
}
