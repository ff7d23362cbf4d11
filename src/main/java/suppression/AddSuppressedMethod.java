/*
 * Looks up Throwable.addSuppressed once, when the class initialises, so callers test method for
 * null rather than repeating the reflection; only NoSuchMethodException is caught.
 */
package suppression;

import java.lang.reflect.Method;

/** Throwable.addSuppressed(Throwable), or null where the platform lacks it. */
public final class AddSuppressedMethod {
    private AddSuppressedMethod() {
    }

    public static final Method method = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
