package z9;

/**
 * A value handed to a q8.c_2.
 */
public interface d_2 {
}
