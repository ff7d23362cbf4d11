/*
 * Wraps a member's full signature string so that it travels as one value.
 */
package jvmtypes;

/** A member's JVM signature as one string: name then descriptor, a field's joined by '#'. */
public final class SignatureKey {
    public final String signature;

    public SignatureKey(String signature) {
        this.signature = signature;
    }
}
