package types;

/** Where a type argument may stand: both ways, only as input, or only as output. */
public enum Variance {
    INVARIANT(true, true),
    IN_VARIANCE(true, false),
    OUT_VARIANCE(false, true);

    public final boolean allowsInPosition;
    public final boolean allowsOutPosition;

    Variance(boolean allowsInPosition, boolean allowsOutPosition) {
        this.allowsInPosition = allowsInPosition;
        this.allowsOutPosition = allowsOutPosition;
    }
}
