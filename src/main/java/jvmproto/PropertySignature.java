/*
 * Records a property's JVM location as bit flags plus two signatures. Callers test the flags with
 * a mask, as SignatureUtil does with flags & 1 before it reads field.
 */
package jvmproto;

/** Where a property lives on the JVM: flag 1 marks a field, flag 2 a synthetic method. */
public final class PropertySignature {
    public final int flags;
    public final MethodSignature field;
    public final MethodSignature syntheticMethod;

    public PropertySignature(int flags, MethodSignature field, MethodSignature syntheticMethod) {
        this.flags = flags;
        this.field = field;
        this.syntheticMethod = syntheticMethod;
    }
}
