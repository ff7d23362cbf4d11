/*
 * Keeps a property message's extensions in a map keyed by extension instance, which
 * Helpers.extensionOrNull reads.
 */
package protos;

import java.util.HashMap;
import java.util.Map;

import protobuf.GeneratedExtension;

/** A property's protobuf message, with the extensions set on it. */
public final class PropertyProto {
    public final Map<GeneratedExtension, Object> extensions = new HashMap<>();
}
