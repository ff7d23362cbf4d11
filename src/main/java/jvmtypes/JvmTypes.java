/*
 * Builds object JvmTypes by their internal name. The constructor is package-private, so other
 * packages go through objectType.
 */
package jvmtypes;

public final class JvmTypes {
    private JvmTypes() {
    }

    /** A class type by its internal name, such as java/lang/Integer. */
    public static final class ObjectType implements JvmType {
        public final String internalName;

        ObjectType(String internalName) {
            this.internalName = internalName;
        }
    }

    /**
     * Each call makes a new instance; nothing is cached.
     */
    public static JvmType objectType(String internalName) {
        return new ObjectType(internalName);
    }
}
