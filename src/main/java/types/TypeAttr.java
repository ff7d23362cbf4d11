package types;

/** How a type is used where it is resolved. */
public interface TypeAttr {
}
