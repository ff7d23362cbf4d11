/*
 * One-method callback: invoke maps a FunctionArgument to any Object result.
 */
package adapter;

/**
 * A function of a FunctionArgument.
 */
public interface ArgumentFunction {
    Object invoke(FunctionArgument it);
}
