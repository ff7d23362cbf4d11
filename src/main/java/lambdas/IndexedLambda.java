/*
 * Returns the captured value's type on each call. The captured object must be a Projection,
 * otherwise the cast throws ClassCastException.
 */
package lambdas;

import kotlin.jvm.functions.Function0;
import types.Projection;

/**
 * A lambda of several merged into one class; index picks the body. These files use body 21,
 * which gives the captured projection's type.
 */
public final class IndexedLambda implements Function0<Object> {
    private final Object captured;

    public IndexedLambda(Object captured, int index) {
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        return ((Projection) captured).getType();
    }
}
