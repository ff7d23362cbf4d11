/*
 * Exposes one instance, NO_LOCKS, whose createLazyValue only wraps the computation in a
 * NotNullValue; the computation runs on the first invoke of that value, not here.
 */
package storage;

import kotlin.jvm.functions.Function0;

/** Creates the lazy values of the type layer; NO_LOCKS, the only one used, takes no lock. */
public final class LockBasedStorage {
    public static final LockBasedStorage NO_LOCKS = new LockBasedStorage();

    private LockBasedStorage() {
    }

    public NotNullValue createLazyValue(Function0 computation) {
        return new NotNullValue(computation);
    }
}
