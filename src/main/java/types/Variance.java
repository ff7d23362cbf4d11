/*
 * allowsOutPosition is true for INVARIANT and OUT_VARIANCE and false for IN_VARIANCE.
 */
package types;

/** Where a type argument may stand: both ways, only as input, or only as output. */
public enum Variance {
    INVARIANT(true),
    IN_VARIANCE(false),
    OUT_VARIANCE(true);

    public final boolean allowsOutPosition;

    Variance(boolean allowsOutPosition) {
        this.allowsOutPosition = allowsOutPosition;
    }
}
