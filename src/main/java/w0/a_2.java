package w0;

/**
 * The argument that a w0.b_2 is called with.
 */
public interface a_2 {
}
