/*
 * Reads a property's JVM field from the signature extension on its proto. It then resolves the
 * field's name index and descriptor index to strings through the NameResolver.
 */
package jvmsignature;

import jvmproto.JvmExtensions;
import jvmproto.MethodSignature;
import jvmproto.PropertySignature;
import khelpers.Helpers;
import protobuf.ExtensionRegistry;
import protometa.NameResolver;
import protometa.TypeTable;
import protos.PropertyProto;

public final class SignatureUtil {
    private SignatureUtil() {
    }

    public static final ExtensionRegistry EXTENSION_REGISTRY = new ExtensionRegistry();

    /**
     * The JVM field behind a property, or null when its signature names none. The proto's return
     * type is not kept here, so without a field there is no descriptor to give, whatever
     * requireHasField says.
     */
    public static FieldSignature propertySignature(PropertyProto proto, NameResolver nameResolver, TypeTable typeTable, boolean requireHasField) {
        PropertySignature signature = (PropertySignature) Helpers.extensionOrNull(proto, JvmExtensions.propertySignature);
        // A missing extension, or a clear bit 1, means there is no field. For example, flags 2
        // gives 2 & 1 = 0 and returns null, while flags 3 goes on to read the field.
        if (signature == null || (signature.flags & 1) == 0) {
            return null;
        }
        MethodSignature field = signature.field;
        return new FieldSignature(nameResolver.getString(field.name), nameResolver.getString(field.desc));
    }
}
