package w0;

/**
 * A function of a w0.a_2.
 */
public interface b_2 {
    Object k(a_2 it);
}
