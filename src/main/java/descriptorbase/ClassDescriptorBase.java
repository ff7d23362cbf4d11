package descriptorbase;

import descriptors.ClassDescriptor;

/** The base of class descriptors. */
public abstract class ClassDescriptorBase implements ClassDescriptor {
}
