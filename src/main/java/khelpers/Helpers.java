/*
 * Looks up an extension's value in a property proto's extension map. A key that is not present
 * yields null from the map lookup.
 */
package khelpers;

import protobuf.GeneratedExtension;
import protos.PropertyProto;

public final class Helpers {
    private Helpers() {
    }

    /** The value of an extension on a message, or null when it is not set. */
    public static Object extensionOrNull(PropertyProto proto, GeneratedExtension extension) {
        return proto.extensions.get(extension);
    }
}
