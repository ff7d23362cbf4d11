package adapter;

import w0.b_2;

/**
 * Forwards each call to the wrapped function, passing the argument unchanged.
 */
public final class FunctionAdapter implements b_2 {

    public final kotlin.jvm.functions.Function1 function;

    public FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object k(w0.a_2 it) {
        return function.invoke(it);
    }
}
