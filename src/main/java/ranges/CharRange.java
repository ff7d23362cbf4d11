/*
 * An inclusive char range with value equality. Every empty range (first after last) equals every
 * other empty range and hashes to -1. Non-empty ranges compare by their two endpoints.
 */
package ranges;

import util.Preconditions;

public final class CharRange extends CharProgression {
    //Class Member Functions

    static {
        new CharRange((char) 1, (char) 0);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof CharRange) {
            CharRange range = (CharRange) other;
            if (Preconditions.compare(first, last) > 0 && Preconditions.compare(range.first, range.last) > 0) {
                return true;
            }
            return first == range.first && last == range.last;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (Preconditions.compare(first, last) > 0) return -1;
        // For example, 'a'..'c' hashes to 97*31+99 = 3206.
        return first * 31 + last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }

    //Class Property Helper Functions

    public boolean contains(char value) {
        // For an empty range, no char can be both at least first and at most last, so the result
        // is false.
        return Preconditions.compare(first, value) <= 0 && Preconditions.compare(value, last) <= 0;
    }

    //Class Initializer with Parameters

    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }
}
