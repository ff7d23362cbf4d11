/*
 * Describes a stepped int range whose last value is snapped onto the step grid at construction.
 * Iteration and the emptiness check both use the aligned last value.
 */
package ranges;

import java.util.Iterator;

import markers.MappedMarker;
import progressions.ProgressionMath;

/**
 * Ints from first towards last in steps of step; last is aligned so that it is reached exactly.
 */
public class IntProgression implements Iterable<Integer>, MappedMarker {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        // For example, (0, 9, 4) stores last as 8, since 0, 4 and 8 fit and 12 passes 9. A step of
        // 0 throws here.
        this.last = ProgressionMath.lastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    /** True when first lies past last in the step's direction. */
    public boolean isEmpty() {
        // For example, with (5, 1, 1) last stays 1 because start >= end, and 5 > 1 makes the
        // progression empty.
        return step > 0 ? first > last : first < last;
    }
}
