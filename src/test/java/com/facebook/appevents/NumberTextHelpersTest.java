/*
 * Checks BundledHelpers' number and text utilities. Unsigned int and long parsing accepts an
 * optional plus sign, rejects other signs and characters, and returns null past 2^32 - 1 or 2^64 -
 * 1. The UTF-8 scan returns 0 for well-formed input, -1 for malformed input, and an encoded state
 * for an unfinished tail. The tests also cover map capacity, reading a whole Reader, stack trace
 * text and adding suppressed exceptions.
 */
package com.facebook.appevents;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class NumberTextHelpersTest {
    /**
     * Bytes are given as ints so values of 0x80 and up can be written without casts. Each is
     * narrowed to a byte, and the whole array is scanned from index 0.
     */
    private static int utf8(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return BundledHelpers.findMalformedUtf8Index(data, 0, data.length);
    }

    @Test
    public void numberAndTextHelpers() throws IOException {
        assertEquals(123, BundledHelpers.parseIntOrNull("123").data);
        assertEquals(7, BundledHelpers.parseIntOrNull("+7").data);
        // 4294967296 is 2^32, one past the largest unsigned int, so parsing overflows and returns
        // null.
        assertNull(BundledHelpers.parseIntOrNull("4294967296"));
        assertNull(BundledHelpers.parseIntOrNull("12a"));
        assertEquals(9000000000L, BundledHelpers.parseLongOrNull("+9000000000").data);
        // 2^64 is one past the largest unsigned long.
        assertNull(BundledHelpers.parseLongOrNull("18446744073709551616"));
        assertNull(BundledHelpers.parseLongOrNull("1.5"));

        // The text mixes a 2-byte é, a 3-byte euro sign and a 4-byte emoji, so every sequence
        // length is checked.
        byte[] text = "h\u00e9llo \u20ac \ud83d\ude00".getBytes(StandardCharsets.UTF_8);
        assertEquals(0, BundledHelpers.findMalformedUtf8Index(text, 0, text.length));
        // C0 80 is an overlong two-byte encoding of U+0000 and is rejected.
        assertEquals(-1, utf8(0xC0, 0x80));
        // A lead byte with nothing after it is not an error. The result is that byte's
        // sign-extended value, marking a sequence still in progress.
        assertEquals((byte) 0xE2, utf8('a', 0xE2));

        // The expected values fit expected / 0.75 + 1: 12 / 0.75 = 16, plus 1 gives 17. Likewise 2
        // gives 3 and 3 gives 5 below.
        assertEquals(17, BundledHelpers.computeHashMapCapacity(12));
        // The newline is kept, and the Reader is read to its end.
        assertEquals("line one\nline two", BundledHelpers.readFully(new StringReader("line one\nline two")));
        assertTrue(BundledHelpers.stackTraceToString(new IllegalStateException("boom"))
                .startsWith("java.lang.IllegalStateException: boom\n\tat "));

        Throwable main = new IOException("main");
        Throwable other = new IOException("other");
        BundledHelpers.addSuppressedException(main, other);
        assertArrayEquals(new Throwable[] {other}, main.getSuppressed());
    }

    @Test
    public void unsignedParsersTakeTheFullRangeAndNoSign() {
        // The largest unsigned int has all 32 bits set, which is -1 when read as a signed int. The
        // long case works the same way.
        assertEquals(-1, BundledHelpers.parseIntOrNull("4294967295").data);
        assertEquals(-1L, BundledHelpers.parseLongOrNull("18446744073709551615").data);
        // Past the bound by a whole digit, and by the last digit alone.
        assertNull(BundledHelpers.parseIntOrNull("42949672950"));
        assertNull(BundledHelpers.parseLongOrNull("18446744073709551620"));
        // The inputs are empty, a bare sign, a minus sign and a trailing sign. None parse, whether
        // for int or long.
        for (String bad : new String[] {"", "+", "-1", "1-"}) {
            assertNull(bad, BundledHelpers.parseIntOrNull(bad));
            assertNull(bad, BundledHelpers.parseLongOrNull(bad));
        }
    }

    @Test
    public void utf8RejectsOverlongSurrogatesAndTooLargeCodePoints() {
        // E0 80 80 is an overlong three-byte form.
        assertEquals(-1, utf8(0xE0, 0x80, 0x80));
        // ED A0 80 encodes a UTF-16 surrogate, which UTF-8 forbids.
        assertEquals(-1, utf8(0xED, 0xA0, 0x80));
        // F4 90 80 80 is above U+10FFFF.
        assertEquals(-1, utf8(0xF4, 0x90, 0x80, 0x80));
        // F0 8F BF BF is an overlong four-byte form.
        assertEquals(-1, utf8(0xF0, 0x8F, 0xBF, 0xBF));
        // The second byte 0x28 is not a continuation byte.
        assertEquals(-1, utf8(0xE2, 0x28, 0xA1));
        // F4 8F BF BF is U+10FFFF, the highest valid code point, so it is accepted.
        assertEquals(0, utf8(0xF4, 0x8F, 0xBF, 0xBF));
    }

    @Test
    public void utf8ReportsTheStateOfATruncatedTail() {
        assertEquals((byte) 0xE2, utf8(0xE2));
        // Each further byte of an unfinished sequence is sign-extended, shifted 8 bits higher per
        // position and XOR-ed into the state. The shift binds tighter than the XOR.
        assertEquals((byte) 0xE2 ^ (byte) 0x82 << 8, utf8(0xE2, 0x82));
        assertEquals((byte) 0xF0 ^ (byte) 0x9F << 8 ^ (byte) 0x98 << 16, utf8(0xF0, 0x9F, 0x98));
        // No sequence can start with a lead above 0xF4, nor continue with a non-continuation byte.
        assertEquals(-1, utf8(0xF5));
        assertEquals(-1, utf8(0xF0, 0x41));
    }

    @Test
    public void hashMapCapacityLimits() {
        // A negative size comes back unchanged.
        assertEquals(-1, BundledHelpers.computeHashMapCapacity(-1));
        assertEquals(3, BundledHelpers.computeHashMapCapacity(2));
        assertEquals(5, BundledHelpers.computeHashMapCapacity(3));
        // Sizes too large for the formula are capped at Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, BundledHelpers.computeHashMapCapacity(1 << 30));
    }

    @Test
    public void aThrowableIsNotAddedToItself() {
        Throwable main = new IOException("main");
        BundledHelpers.addSuppressedException(main, main);
        // The call must neither throw nor record the exception as suppressed by itself.
        assertEquals(0, main.getSuppressed().length);
    }
}
