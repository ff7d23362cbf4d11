/*
 * Walks chars from first to last by step, keeping the position as an int. Empty progressions start
 * with hasMore false.
 */
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.Preconditions;
import markers.MappedMarker;

public final class CharProgressionIterator implements Iterator<Character>, MappedMarker {
    public final int step;
    public final int last;

    public boolean hasMore;

    public int next;

    public CharProgressionIterator(char first, char last, int step) {
        this.step = step;
        this.last = (int) last;

        boolean hasElements = true;
        // A progression is empty when the step is positive and first is after last, or the step is
        // negative and first is before last. For example, 'c','a',1 is empty.
        if (step > 0 ? Preconditions.compare(first, last) > 0 : Preconditions.compare(first, last) < 0) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        this.next = !hasElements ? (int) last : (int) first;
    }

    public Character next() {
        return nextChar();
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

    public char nextChar() {
        int value = this.next;
        // Iteration stops only when next equals last exactly, so last must be reachable from first
        // in whole steps. For 'a'..'c' with step 1, the values are a, b, c, and then hasMore
        // becomes false.
        if (value == this.last) {
            if (!this.hasMore) {
                // Calling this again after the last element, or on an empty progression, throws
                // NoSuchElementException.
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next = value + this.step;
        }
        return (char) value;
    }
    public final void throwUnsupported() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
