/*
 * Two-argument callback returning an Object, with no constraint on either argument.
 */
package app.functions;

/** A function of two arguments. */
public interface PairHandler {
    Object invoke(Object first, Object second);
}
