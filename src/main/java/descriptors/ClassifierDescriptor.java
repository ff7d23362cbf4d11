/*
 * Gives every classifier, class or type parameter, one accessor: its type constructor.
 */
package descriptors;

import types.TypeConstructor;

/** A class or type parameter, known by its type constructor. */
public interface ClassifierDescriptor {
    TypeConstructor typeConstructor();
}
