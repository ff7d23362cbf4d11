/*
 * Describes a type parameter as a classifier with three more facts: its variance, the type that
 * names it, and its star-projection bound.
 */
package descriptors;

import types.PlainType;
import types.ResolvedType;
import types.Variance;

/** A declared type parameter. */
public interface TypeParameterDescriptor extends ClassifierDescriptor {
    Variance variance();

    /** The type that names the parameter itself. */
    PlainType defaultType();

    /** The type that a star projection of the parameter stands for. */
    ResolvedType upperBound();
}
