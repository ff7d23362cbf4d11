/*
 * Turns a dotted class name into the slash-separated internal form the JVM uses.
 */
package primitivekinds;

/** A JVM class name. */
public final class ClassIds {
    private final String internalName;

    private ClassIds(String internalName) {
        this.internalName = internalName;
    }

    /** The class of a top-level fully qualified name: java.lang.Integer becomes java/lang/Integer. */
    public static ClassIds byFqNameWithoutInnerClasses(String fqName) {
        // Every dot becomes a slash, so the whole name is read as a top-level class.
        return new ClassIds(fqName.replace('.', '/'));
    }

    public String internalName() {
        return internalName;
    }
}
