/*
 * Parallel arrays: parameters[i] is replaced by arguments[i], so both need the same length and
 * order. The arrays are stored as passed, not copied, so later writes to them change the
 * substitution.
 */
package types;

import descriptors.TypeParameterDescriptor;

/** A substitution that gives each parameter the argument at the same index. */
public final class IndexedSubstitution implements Substitution {
    public final TypeParameterDescriptor[] parameters;
    public final Projection[] arguments;
    public final boolean approximateCapturedTypes;

    public IndexedSubstitution(TypeParameterDescriptor[] parameters, Projection[] arguments, boolean approximateCapturedTypes) {
        this.parameters = parameters;
        this.arguments = arguments;
        this.approximateCapturedTypes = approximateCapturedTypes;
    }
}
