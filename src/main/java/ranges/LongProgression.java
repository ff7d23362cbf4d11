/*
 * Base for an inclusive run of long values with step 1. Its iterator yields each value from first
 * to last.
 */
package ranges;

import java.util.Iterator;

import markers.MappedMarker;

public abstract class LongProgression implements Iterable<Long>, MappedMarker {

    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long start, long endInclusive) {
        this.first = start;
        // With modulus 1, every remainder is 0, so difference is 0 and last stays equal to
        // endInclusive. For 3..10: 10%1=0, 3%1=0, difference 0, last 10.
        long modulus = 1;
        // Aligns the last element to the step
        if (start < endInclusive) {
            // When start is not below endInclusive, this alignment is skipped.
            long endMod = endInclusive % modulus;
            if (endMod < 0) endMod += modulus;
            long startMod = start % modulus;
            if (startMod < 0) startMod += modulus;
            long difference = (endMod - startMod) % modulus;
            endInclusive -= (difference < 0 ? difference + modulus : difference);
        }
        this.last = endInclusive;
        this.step = 1;
    }

    @Override
    public Iterator<Long> iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
