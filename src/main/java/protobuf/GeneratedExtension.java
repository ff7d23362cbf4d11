package protobuf;

/** An extension field of protobuf messages; each instance is its own key. */
public final class GeneratedExtension {
}
