/*
 * Holds a resolved type for Kotlin reflection; the constructor keeps only the type, so this object
 * never calls computeJavaType and keeps no reference to it.
 */
package reflection;

import kotlin.jvm.functions.Function0;
import types.ResolvedType;

/** A reflected type: the resolved type it stands for. */
public final class TypeImpl {
    /** Kotlin's companion object of the class; nothing here calls it. */
    public static final Object COMPANION = new Object();
    public final ResolvedType type;

    /** computeJavaType would give the matching java.lang.reflect.Type; no caller here asks for one. */
    public TypeImpl(ResolvedType type, Function0 computeJavaType) {
        this.type = type;
    }
}
