/*
 * An inclusive int range with value equality. All empty ranges equal each other and hash to -1.
 * Otherwise two ranges are equal when first and last match.
 */
package ranges;

public final class IntRange extends IntProgression {
    //Class Member Functions

    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntRange) {
            if (isEmpty() && ((IntRange) other).isEmpty()) {
                return true;
            }

            IntRange range = (IntRange) other;

            if (this.first != range.first)
                return false;
            if (this.last != range.last)
                return false;

            // Step is not compared, so ranges with the same endpoints but different steps are
            // equal.
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) return -1;
        // For example, 2..5 hashes to 31*2+5 = 67.
        return 31 * this.first + this.last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }

    //Class Property Helper Functions

    public boolean contains(int value) {
        // This only checks the bounds and ignores the step.
        return first <= value && value <= last;
    }

    @Override
    public boolean isEmpty() {
        return first > last;
    }

    //Class Initializer with Parameters

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
