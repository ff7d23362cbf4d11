package descriptors;

/** A declared function. */
public interface FunctionDescriptor {
}
