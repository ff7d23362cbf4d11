/*
 * The public way to build a PlainType, whose constructor is package-private; it passes all four
 * arguments on unchanged and returns a new object on each call.
 */
package types;

import java.util.List;

public final class TypeFactory {
    private TypeFactory() {
    }

    /** Builds a type from its constructor and argument projections. */
    public static PlainType simpleType(TypeAttributes attributes, TypeConstructor constructor, List arguments, boolean nullable) {
        return new PlainType(attributes, constructor, arguments, nullable);
    }
}
