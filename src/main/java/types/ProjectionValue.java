/*
 * Has two shapes: the type constructors leave starOf null, while the parameter constructor sets
 * starOf and leaves type null, and isStar and getType both branch on starOf.
 */
package types;

import descriptors.TypeParameterDescriptor;

/** A type with its variance, or the star projection of a type parameter. */
public final class ProjectionValue implements Projection {
    private final ResolvedType type;
    private final Variance kind;
    private final TypeParameterDescriptor starOf;

    public ProjectionValue(ResolvedType type) {
        // With no variance given, the projection is INVARIANT, the plain use of a type argument.
        this(type, Variance.INVARIANT);
    }

    public ProjectionValue(ResolvedType type, Variance kind) {
        this.type = type;
        this.kind = kind;
        this.starOf = null;
    }

    /** The star projection of a parameter: an out projection of its upper bound. */
    public ProjectionValue(TypeParameterDescriptor parameter) {
        this.type = null;
        this.kind = Variance.OUT_VARIANCE;
        this.starOf = parameter;
    }

    @Override
    public Variance kind() {
        return kind;
    }

    @Override
    public boolean isStar() {
        return starOf != null;
    }

    @Override
    public ResolvedType getType() {
        // A star's bound is read from the parameter on each call, not stored, so the null type
        // field is never returned for a star.
        return starOf != null ? starOf.upperBound() : type;
    }
}
