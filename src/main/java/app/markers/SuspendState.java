/*
 * A single-constant enum; step results are compared with it by identity to detect suspension.
 */
package app.markers;

/** What a coroutine step returns when it suspended instead of finishing. */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
