/*
 * Gives switch statements a dense branch number for each KVariance ordinal; the array is sized
 * from values(), so any constant not set below reads as 0.
 */
package switchmaps;

import kotlin.reflect.KVariance;

/** The when-branch of each KVariance: 1 invariant, 2 in, 3 out. */
public final class VarianceMappings {
    public static final int[] ORDINALS = new int[KVariance.values().length];

    static {
        ORDINALS[KVariance.INVARIANT.ordinal()] = 1;
        ORDINALS[KVariance.IN.ordinal()] = 2;
        ORDINALS[KVariance.OUT.ordinal()] = 3;
    }
}
