/*
 * An inclusive long range with value equality. Every empty range equals every other empty range
 * and hashes to -1. Non-empty ranges compare by first and last.
 */
package ranges;

public final class LongRange extends LongProgression {
    //Class Member Functions

    static {
        // 1..0 is empty under the first > last rule.
        new LongRange(1, 0);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LongRange) {
            LongRange range = (LongRange) other;
            if (first > last && range.first > range.last) {
                return true;
            }
            return first == range.first && last == range.last;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (first > last) return -1;
        // Each long is folded by XOR-ing its high and low 32 bits, as Long.hashCode does. For
        // example, 1..2 gives 31*1+2 = 33.
        return (int) (31 * (first ^ (first >>> 32)) + (last ^ (last >>> 32)));
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }

    //Class Property Helper Functions

    public boolean contains(long value) {
        // This only checks the bounds. An empty range contains nothing.
        return first <= value && value <= last;
    }

    //Class Initializer with Parameters

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive);
    }
}
