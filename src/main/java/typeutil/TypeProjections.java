/*
 * Wraps a PlainType as an invariant ProjectionValue through its one-argument constructor, making a
 * new projection on each call.
 */
package typeutil;

import types.PlainType;
import types.Projection;
import types.ProjectionValue;

public final class TypeProjections {
    private TypeProjections() {
    }

    /** The invariant projection of a type. */
    public static Projection asProjection(PlainType type) {
        return new ProjectionValue(type);
    }
}
