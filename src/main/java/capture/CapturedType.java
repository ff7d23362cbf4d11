/*
 * An immutable value whose projection, constructor, nullability and attributes are public final
 * fields. substituteTypeProjection builds it non-nullable with empty attributes whenever a
 * projection's variance conflicts with its parameter's.
 */
package capture;

import types.Projection;
import types.ResolvedType;
import types.TypeAttributes;

/** The captured type of a projection whose variance conflicts with its parameter's. */
public final class CapturedType implements ResolvedType {
    public final Projection projection;
    public final CapturedProjectionConstructor constructor;
    public final boolean nullable;
    public final TypeAttributes attributes;

    public CapturedType(Projection projection, CapturedProjectionConstructor constructor, boolean nullable, TypeAttributes attributes) {
        this.projection = projection;
        this.constructor = constructor;
        this.nullable = nullable;
        this.attributes = attributes;
    }
}
