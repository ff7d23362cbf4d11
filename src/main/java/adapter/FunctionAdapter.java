/*
 * Wraps a Kotlin one-argument function as an ArgumentFunction and forwards each invoke call
 * straight to it.
 */
package adapter;

public final class FunctionAdapter implements ArgumentFunction {

    public final kotlin.jvm.functions.Function1 function;

    public FunctionAdapter(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object invoke(FunctionArgument it) {
        return function.invoke(it);
    }
}
