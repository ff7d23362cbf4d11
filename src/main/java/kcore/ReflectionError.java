/*
 * Signals an internal failure of reflection as an Error that carries only its message.
 */
package kcore;

/** An internal error of the reflection layer. */
public final class ReflectionError extends Error {
    /** kind tells which of the error classes merged into this one is meant; only the message is kept. */
    public ReflectionError(String message, int kind) {
        super(message);
    }
}
