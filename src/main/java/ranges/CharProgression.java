/*
 * Base for an inclusive run of characters with step 1. Its iterator yields every character from
 * first to last.
 */
package ranges;

import java.util.Iterator;

import markers.MappedMarker;
import progressions.ProgressionMath;

public abstract class CharProgression implements Iterable<Character>, MappedMarker {

    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char start, char endInclusive) {
        this.first = start;
        // The step passed here matches the step field, 1.
        this.last = (char) ProgressionMath.lastElement(start, endInclusive, 1);
        this.step = 1;
    }

    @Override
    public Iterator<Character> iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
