package types;

/** A type of the reflection layer. */
public interface ResolvedType {
}
