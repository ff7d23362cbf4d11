/*
 * Holds 32 bits that are read as unsigned, so -1 stands for 4294967295.
 */
package kcore;

/** An unsigned 32-bit number; data holds its bits. */
public final class UnsignedInt {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }
}
