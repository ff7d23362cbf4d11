/*
 * Holds the extension keys under which JVM-specific data is stored on metadata messages.
 */
package jvmproto;

import protobuf.GeneratedExtension;

/** The JVM extensions of the metadata messages. */
public final class JvmExtensions {
    private JvmExtensions() {
    }

    /** A property's JVM signature (a PropertySignature). */
    public static final GeneratedExtension propertySignature = new GeneratedExtension();
}
