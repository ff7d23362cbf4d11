/*
 * Immutable record of attributes, constructor, argument projections and nullability; the
 * package-private constructor means code outside the types package gets one only through
 * TypeFactory.simpleType.
 */
package types;

import java.util.List;

/** A type made of its constructor and arguments (see TypeFactory). */
public final class PlainType implements ResolvedType {
    public final TypeAttributes attributes;
    public final TypeConstructor constructor;
    public final List arguments;
    public final boolean nullable;

    PlainType(TypeAttributes attributes, TypeConstructor constructor, List arguments, boolean nullable) {
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }
}
