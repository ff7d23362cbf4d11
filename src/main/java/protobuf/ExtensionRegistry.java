package protobuf;

/** The extensions known when reading messages. */
public final class ExtensionRegistry {
}
