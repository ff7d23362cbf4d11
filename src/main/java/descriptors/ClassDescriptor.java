/*
 * Adds the type parameters a class declares to the classifier's type constructor.
 */
package descriptors;

import java.util.List;

/** A class, with the type parameters it declares. */
public interface ClassDescriptor extends ClassifierDescriptor {
    List declaredTypeParameters();
}
