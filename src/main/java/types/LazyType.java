/*
 * Defers a type's computation: the storage's createLazyValue wraps it in a NotNullValue, which
 * runs it on the first invoke of value and returns the kept result afterwards.
 */
package types;

import kotlin.jvm.functions.Function0;
import storage.LockBasedStorage;
import storage.NotNullValue;

/** A type that is computed on first use. */
public final class LazyType implements ResolvedType {
    public final NotNullValue value;

    public LazyType(LockBasedStorage storage, Function0 computation) {
        this.value = storage.createLazyValue(computation);
    }
}
