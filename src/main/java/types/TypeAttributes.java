/*
 * The private constructor leaves EMPTY as the only instance.
 */
package types;

/** Attributes attached to a type; only the empty set is used. */
public final class TypeAttributes {
    public static final TypeAttributes EMPTY = new TypeAttributes();

    private TypeAttributes() {
    }
}
