/*
 * Steps through longs from first to last by step. An empty progression starts with hasMore false,
 * and next is set to last.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

public final class LongProgressionIterator implements Iterator<Long>, MappedMarker {
    public final long step;
    public final long last;

    public boolean hasMore;

    public long next;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;

        boolean hasElements = true;
        // A positive step with first above last, or a negative step with first below last, gives
        // no elements.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        this.next = (!hasElements ? last : first);
    }

    public Long next() {
        return nextValue();
    }

    @Override
    public void remove() {
        throwUnsupported();
        throw null;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    public long nextValue() {
        long value = this.next;
        // Iteration ends only when the value equals last exactly, so last must be reachable from
        // first in whole steps. For example, -2..1 with step 1 yields -2, -1, 0, 1.
        if (value == this.last) {
            if (!this.hasMore) {
                // Thrown when the iterator is called after it is exhausted or on an empty
                // progression.
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }
        return value;
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
