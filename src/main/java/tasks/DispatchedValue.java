package tasks;

/**
 * A value handed to a DispatchTarget.
 */
public interface DispatchedValue {
}
