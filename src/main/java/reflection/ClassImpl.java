/*
 * Exposes a classifier descriptor through Kotlin's KClassifier type; the descriptor is fixed at
 * construction, and getDescriptor returns that same object on every call.
 */
package reflection;

import descriptors.ClassifierDescriptor;
import kotlin.reflect.KClassifier;

/** A reflected classifier backed by its descriptor. */
public final class ClassImpl implements KClassifier {
    private final ClassifierDescriptor descriptor;

    public ClassImpl(ClassifierDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public ClassifierDescriptor getDescriptor() {
        return descriptor;
    }
}
