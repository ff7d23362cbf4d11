/*
 * Immutable pair of a flexibility code and a raw flag; withFlexibility builds a new attribute with
 * the same raw flag, so an instance shared between types is never changed in place.
 */
package typeattrs;

import types.TypeAttr;

/**
 * How a Java type is used: whether it is raw, and its flexibility as an unboxed enum value (1
 * inflexible, 2 flexible upper bound, 3 flexible lower bound).
 */
public final class RawTypeAttr implements TypeAttr {
    private final int flexibility;
    private final boolean raw;

    public RawTypeAttr(int flexibility, boolean raw) {
        this.flexibility = flexibility;
        this.raw = raw;
    }

    public int getFlexibility() {
        return flexibility;
    }

    public boolean isRaw() {
        return raw;
    }

    public RawTypeAttr withFlexibility(int flexibility) {
        return new RawTypeAttr(flexibility, raw);
    }
}
