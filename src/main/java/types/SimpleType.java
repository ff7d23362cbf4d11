/*
 * SimpleType only stores its Constructor, and Constructor stores the parameter list itself rather
 * than a copy, so later changes to that list show through.
 */
package types;

import descriptors.TypeParameter;

import java.util.List;

/** A type named by its constructor. */
public final class SimpleType {
    public final Constructor constructor;

    public SimpleType(Constructor constructor) {
        this.constructor = constructor;
    }

    /** The classifier of a type, with the type's own type parameters (none for Any). */
    public static final class Constructor {
        public final List<TypeParameter> parameters;

        public Constructor(List<TypeParameter> parameters) {
            this.parameters = parameters;
        }
    }
}
