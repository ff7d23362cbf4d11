/*
 * Lists eight primitive JVM types, each tied to its wrapper class so that the wrapper's qualified
 * name can be read.
 */
package primitivekinds;

/** The JVM's primitive types, each with its wrapper class. */
public enum PrimitiveKind {
    BOOLEAN(Boolean.class),
    CHAR(Character.class),
    BYTE(Byte.class),
    SHORT(Short.class),
    INT(Integer.class),
    FLOAT(Float.class),
    LONG(Long.class),
    DOUBLE(Double.class);

    private final Class<?> wrapper;

    PrimitiveKind(Class<?> wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * Class.getName gives the dotted form; for example, INT gives java.lang.Integer.
     */
    public String wrapperFqName() {
        return wrapper.getName();
    }
}
