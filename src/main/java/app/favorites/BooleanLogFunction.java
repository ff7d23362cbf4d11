package app.favorites;

import common.Preconditions;

import core.UnitValue;

import function.UnaryFunction;

import internal.LambdaBase;

import logging.Logger;

import logtree.LogTree;

/**
 * A single shared instance is used. A null argument fails checkNotNull before anything is logged,
 * and the result is always UnitValue.INSTANCE.
 */
public final class BooleanLogFunction extends LambdaBase implements UnaryFunction {
    public static final BooleanLogFunction instance = new BooleanLogFunction(1);

    public BooleanLogFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Preconditions.checkNotNull(bool);
        LogTree tree = Logger.tree;
        Object[] args = new Object[0];
        if (bool.booleanValue()) {
            tree.getClass();
            LogTree.log(args);
        } else {
            tree.getClass();
            LogTree.log(args);
        }
        return UnitValue.INSTANCE;
    }
}
