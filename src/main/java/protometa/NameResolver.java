/*
 * Maps an index from a protobuf message to the string it stands for.
 */
package protometa;

/** Gives the strings that protobuf messages refer to by index. */
public interface NameResolver {
    String getString(int index);
}
