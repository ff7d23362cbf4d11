package kcollections;

import jvmsignature.FieldSignature;
import jvmtypes.SignatureKey;

public final class SignatureFactory {
    private SignatureFactory() {
    }

    /** A field's key: its name and descriptor joined by '#'. */
    public static SignatureKey fromJvm(FieldSignature field) {
        return new SignatureKey(field.name + "#" + field.desc);
    }
}
