package q8;

import z9.d_2;

/**
 * Takes the values that are handed to it, one call each.
 */
public interface c_2 {
    void a(d_2 value);
}
