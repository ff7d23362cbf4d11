/*
 * With a single abstract method, a Java lambda or method reference can implement it.
 */
package tasks;

/**
 * Takes the values that are handed to it, one call each.
 */
public interface DispatchTarget {
    void dispatch(DispatchedValue value);
}
