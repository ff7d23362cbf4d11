/*
 * Turns TypeDescriptors.descriptor into a shareable Function1 value, for callers that take a
 * function object rather than a method.
 */
package reflection;

import jvmdesc.TypeDescriptors;
import kotlin.jvm.functions.Function1;

public final class Transforms {
    private Transforms() {
    }

    /** Gives a class's JVM descriptor. */
    public static final Function1<Class<?>, CharSequence> DESCRIPTOR_OF = TypeDescriptors::descriptor;
}
