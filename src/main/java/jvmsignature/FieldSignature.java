/*
 * Holds a field's resolved name and descriptor as text, ready to be joined into a signature key.
 */
package jvmsignature;

/** A JVM field's name and descriptor. */
public final class FieldSignature {
    public final String name;
    public final String desc;

    public FieldSignature(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }
}
