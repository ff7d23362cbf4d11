/*
 * Computes a progression's aligned end, using a mod that never returns a negative number.
 */
package progressions;

/**
 * The last element of a progression, aligned so that it is reached from start in whole steps.
 */
public final class ProgressionMath {
    private ProgressionMath() {
    }

    /** The last value of start, start + step, ... that does not pass end; step must not be 0. */
    public static int lastElement(int start, int end, int step) {
        if (step > 0) {
            // Example: start 1, end 9, step 3 gives mod(9,3)=0 and mod(1,3)=1. mod(-1,3) is 2, so
            // last is 9 - 2 = 7, which matches the sequence 1, 4, 7.
            return start >= end ? end : end - mod(mod(end, step) - mod(start, step), step);
        }
        if (step < 0) {
            return start <= end ? end : end + mod(mod(start, -step) - mod(end, -step), -step);
        }
        throw new IllegalArgumentException("Step is zero.");
    }

    private static int mod(int a, int b) {
        // Java's % keeps the dividend's sign, so -1 % 3 is -1; adding b turns it into 2.
        int mod = a % b;
        return mod >= 0 ? mod : mod + b;
    }
}
