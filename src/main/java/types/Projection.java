/*
 * ProjectionValue implements it; there a star's type is its parameter's upper bound and its kind
 * is OUT_VARIANCE.
 */
package types;

/** A type argument: a type with the variance it is used with. */
public interface Projection {
    Variance kind();

    boolean isStar();

    ResolvedType getType();
}
