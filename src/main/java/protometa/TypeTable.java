package protometa;

/** The types that protobuf messages refer to by index. */
public interface TypeTable {
}
