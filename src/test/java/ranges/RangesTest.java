/*
 * Checks the int, long and char ranges and progressions: iteration, containment, equality, hash
 * codes and string form. All empty ranges are equal and hash to -1, whatever their bounds. A
 * stepped progression's last value is pulled back to the final step that fits, so iteration can
 * stop on an exact match. Iterators refuse remove and throw once exhausted.
 */
package ranges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class RangesTest {
    /**
     * Each call drains a fresh iterator, so calling it twice on one range shows that iterators do
     * not share state.
     */
    private static <T> List<T> list(Iterable<T> values) {
        List<T> out = new ArrayList<>();
        for (T value : values) {
            out.add(value);
        }
        return out;
    }

    @Test
    public void intLongAndCharRangesIterateContainAndCompare() {
        IntRange ints = new IntRange(2, 5, 1);
        assertEquals(List.of(2, 3, 4, 5), list(ints));
        assertEquals(List.of(2, 3, 4, 5), list(ints));
        assertTrue(ints.contains(2) && ints.contains(5));
        assertFalse(ints.contains(6));
        assertEquals(new IntRange(2, 5, 1), ints);
        // 67 is 31 * 2 + 5, that is, 31 times first plus last.
        assertEquals(67, ints.hashCode());
        assertEquals("2..5", ints.toString());

        LongRange longs = new LongRange(5, 7);
        assertEquals(List.of(5L, 6L, 7L), list(longs));
        assertTrue(longs.contains(7) && !longs.contains(8));
        assertEquals(new LongRange(5, 7), longs);
        // 33 is 31 * 1 + 2.
        assertEquals(33, new LongRange(1, 2).hashCode());
        assertEquals("5..7", longs.toString());

        CharRange chars = new CharRange('a', 'c');
        assertEquals(List.of('a', 'b', 'c'), list(chars));
        assertTrue(chars.contains('b') && !chars.contains('d'));
        assertEquals(new CharRange('a', 'c'), chars);
        // With 'a' as 97 and 'c' as 99, 31 * 97 + 99 gives 3106.
        assertEquals(3106, chars.hashCode());
        assertEquals("a..c", chars.toString());
    }

    @Test
    public void emptyRangesHoldNothingAndAreAllEqual() {
        assertTrue(new IntRange(3, 1, 1).isEmpty());
        assertFalse(new IntRange(3, 1, 1).contains(2));
        assertTrue(list(new IntRange(3, 1, 1)).isEmpty());
        // A start above the end makes the range empty, and every empty range equals EMPTY
        // regardless of its bounds.
        assertEquals(IntRange.EMPTY, new IntRange(9, 0, 1));
        assertEquals(-1, new IntRange(9, 0, 1).hashCode());
        assertNotEquals(new IntRange(1, 2, 1), new IntRange(1, 3, 1));

        assertTrue(list(new LongRange(2, 1)).isEmpty());
        assertFalse(new LongRange(2, 1).contains(1));
        assertEquals(new LongRange(2, 1), new LongRange(10, 0));
        assertEquals(-1, new LongRange(2, 1).hashCode());

        assertTrue(list(new CharRange('z', 'a')).isEmpty());
        assertFalse(new CharRange('z', 'a').contains('m'));
        assertEquals(new CharRange('z', 'a'), new CharRange('b', 'a'));
        assertEquals(-1, new CharRange('z', 'a').hashCode());
    }

    @Test
    public void progressionsStopOnTheLastStepThatFits() {
        // last is aligned to the step, so the iterator's exact-match stop is reached.
        IntRange upward = new IntRange(1, 9, 3);
        // From 1 with step 3, the values are 1, 4, 7. The next value, 10, passes 9, so last
        // becomes 7.
        assertEquals(7, upward.last);
        assertEquals(List.of(1, 4, 7), list(upward));
        // Counting down by 4 from 10 gives 10, 6, 2. The next value, -2, is below 1.
        assertEquals(List.of(10, 6, 2), list(new IntProgression(10, 1, -4)));
        // A negative step with first below last is empty.
        assertTrue(new IntProgression(1, 10, -1).isEmpty());
        assertTrue(list(new IntProgression(1, 10, -1)).isEmpty());
        // A range ending at Integer.MAX_VALUE stops after that value instead of overflowing and
        // wrapping around.
        assertEquals(List.of(Integer.MAX_VALUE - 1, Integer.MAX_VALUE),
                list(new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE, 1)));
        assertEquals(List.of(Long.MAX_VALUE), list(new LongRange(Long.MAX_VALUE, Long.MAX_VALUE)));
    }

    @Test
    public void iteratorsThrowPastTheEndAndOnRemove() {
        // Empty ranges are included so their iterators also throw on next when there was never a
        // value.
        List<Iterator<?>> iterators = List.of(new IntRange(1, 1, 1).iterator(),
                new LongRange(1, 1).iterator(), new CharRange('a', 'a').iterator(),
                new IntRange(2, 1, 1).iterator(), new CharRange('b', 'a').iterator());
        for (Iterator<?> iterator : iterators) {
            try {
                // remove is unsupported even before the first next.
                iterator.remove();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
            while (iterator.hasNext()) {
                iterator.next();
            }
            try {
                // Once hasNext is false, next must throw instead of returning a value.
                iterator.next();
                fail();
            } catch (NoSuchElementException expected) {
            }
        }
    }
}
