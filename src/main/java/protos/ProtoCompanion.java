package protos;

/** A companion object shared by several classes; these files only read it. */
public final class ProtoCompanion {
}
