package types;

/** Erases a type parameter to its upper bound. */
public interface TypeParameterEraser {
}
