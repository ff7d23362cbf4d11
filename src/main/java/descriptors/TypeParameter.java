/*
 * Reports a type parameter's declared variance through one getVariance accessor.
 */
package descriptors;

import types.Variance;

/** A declared type parameter, by the variance it is declared with. */
public interface TypeParameter {
    Variance getVariance();
}
