/*
 * Memoises a computation: the first invoke runs it and keeps the result, and later calls return
 * the kept value.
 */
package storage;

import kotlin.jvm.functions.Function0;

/** A value computed once, on its first read. */
public final class NotNullValue implements Function0<Object> {
    private Function0 computation;
    private Object value;

    NotNullValue(Function0 computation) {
        this.computation = computation;
    }

    @Override
    public Object invoke() {
        if (computation != null) {
            value = computation.invoke();
            // Nulling computation, rather than checking value, is what marks the result done, so a
            // null result is cached too; if invoke throws, the next read retries.
            computation = null;
        }
        return value;
    }
}
