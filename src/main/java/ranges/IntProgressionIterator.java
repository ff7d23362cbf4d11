/*
 * Steps through ints from first to last by step. Empty progressions start with hasMore false, and
 * next is set to last.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.MappedMarker;

public final class IntProgressionIterator implements Iterator<Integer>, MappedMarker {
    public final int step;
    public final int last;

    public boolean hasMore;

    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;

        boolean hasElements = true;
        // Example: first 5, last 1, step 1 is empty, so the first nextInt throws. With step -1 it
        // yields 5, 4, 3, 2, 1.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        this.next = (!hasElements ? last : first);
    }

    public Integer next() {
        return nextInt();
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

    public int nextInt() {
        int value = this.next;
        // The end is found by equality with last, so last must lie on the step grid starting at
        // first. For 1..3 with step 1, the values are 1, 2, 3, and then hasMore turns false.
        if (value == this.last) {
            if (!this.hasMore) {
                // Reached when the iterator is called after it is exhausted or on an empty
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
