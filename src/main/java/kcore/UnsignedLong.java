/*
 * Holds 64 bits that are read as unsigned, so -1 stands for 2^64 - 1.
 */
package kcore;

/** An unsigned 64-bit number; data holds its bits. */
public final class UnsignedLong {
    public final long data;

    public UnsignedLong(long data) {
        this.data = data;
    }
}
