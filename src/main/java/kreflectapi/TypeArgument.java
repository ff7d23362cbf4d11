/*
 * Pairs a variance with a type to describe one generic argument that is handed to reflection.
 */
package kreflectapi;

import kotlin.reflect.KVariance;
import reflection.TypeImpl;

/** A type argument given to reflection: a type with its variance, both null for a star. */
public final class TypeArgument {
    public final KVariance variance;
    public final TypeImpl type;

    public TypeArgument(KVariance variance, TypeImpl type) {
        this.variance = variance;
        this.type = type;
    }
}
