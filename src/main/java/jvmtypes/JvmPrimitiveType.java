/*
 * Stands for a primitive JVM type by its kind, so it can be handled alongside object types.
 */
package jvmtypes;

import primitivekinds.PrimitiveKind;

/** A primitive JVM type; primitive is null for void. */
public final class JvmPrimitiveType implements JvmType {
    public final PrimitiveKind primitive;

    public JvmPrimitiveType(PrimitiveKind primitive) {
        this.primitive = primitive;
    }
}
