package adapter;

import w0.b_2;

/**
 * Forwards each call to the wrapped function, passing the argument unchanged.
 */
public final class FunctionAdapter implements b_2 {

    public final bd.b_2 function;

    public FunctionAdapter(bd.b_2 function) {
        this.function = function;
    }

    @Override
    public final Object k(w0.a_2 it) {
        return function.invoke(it);
    }
}
