/*
 * Builds JVM type descriptors from Java classes.
 */
package jvmdesc;

import java.lang.reflect.Array;

/**
 * A zero-length array of the type is created, and its class name loses the leading "[": int gives
 * "[I" and then "I". Void has no array class, so it is answered with "V" directly.
 */
public final class TypeDescriptors {
    private TypeDescriptors() {
    }

    /** A class's JVM descriptor: I, [J, Ljava/lang/String; ... and V for void. */
    public static String descriptor(Class<?> type) {
        // An array's class name is "[" followed by the element's descriptor, dotted.
        return type == Void.TYPE ? "V" : Array.newInstance(type, 0).getClass().getName().substring(1).replace('.', '/');
    }
}
