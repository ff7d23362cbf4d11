/*
 * Wraps one final int with no check, so zero and negative values are allowed.
 */
package defaults;

/**
 * A value kept as the int it is made with.
 */
public final class DefaultValue {
    public final int value;

    public DefaultValue(int value) {
        this.value = value;
    }
}
