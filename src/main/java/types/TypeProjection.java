/*
 * Immutable pairing of a SimpleType and its Variance; Projections.projectionFor builds these for
 * star projections.
 */
package types;

/** A type argument: a type and the variance it stands at. */
public final class TypeProjection {
    public final SimpleType type;
    public final Variance variance;

    public TypeProjection(SimpleType type, Variance variance) {
        this.type = type;
        this.variance = variance;
    }
}
