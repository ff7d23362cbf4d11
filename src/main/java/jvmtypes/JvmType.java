package jvmtypes;

/** A type as the JVM sees it: a primitive or an object type. */
public interface JvmType {
}
