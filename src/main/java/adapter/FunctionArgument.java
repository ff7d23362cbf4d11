package adapter;

/**
 * The argument that an ArgumentFunction is called with.
 */
public interface FunctionArgument {
}
