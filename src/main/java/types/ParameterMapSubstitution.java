/*
 * Stores the raw map of type constructors to projections as passed, without copying it, together
 * with the flag for approximating captured types.
 */
package types;

import java.util.Map;

/** A substitution that replaces each type constructor in its map by the projection it maps to. */
public final class ParameterMapSubstitution implements Substitution {
    public final Map map;
    public final boolean approximateCapturedTypes;

    public ParameterMapSubstitution(Map map, boolean approximateCapturedTypes) {
        this.map = map;
        this.approximateCapturedTypes = approximateCapturedTypes;
    }
}
