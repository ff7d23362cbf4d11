/*
 * Names a member by two indexes into a NameResolver's strings rather than by text.
 */
package jvmproto;

/** A JVM member's name and descriptor, as string indexes. */
public final class MethodSignature {
    public final int name;
    public final int desc;

    public MethodSignature(int name, int desc) {
        this.name = name;
        this.desc = desc;
    }
}
