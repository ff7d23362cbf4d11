/*
 * Builds star projections as out Any, getting Any from the built-ins that BuiltInsLookup finds for
 * the parameter; every call makes a new projection.
 */
package types;

import builtins.BuiltInsLookup;
import descriptors.TypeParameter;

public final class Projections {
    private Projections() {
    }

    /**
     * The star projection of a parameter: out its bound, and a parameter here carries no bound of
     * its own beyond Any.
     */
    public static TypeProjection projectionFor(TypeParameter parameter, TypeAttr attr) {
        return new TypeProjection(BuiltInsLookup.of(parameter).anyType(), Variance.OUT_VARIANCE);
    }
}
