package types;

/** A mapping of type parameters or constructors to the projections that replace them. */
public interface Substitution {
}
