package app.favorites;

import common.Preconditions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import logging.Logger;

import logtree.LogTree;

/**
 * A single shared instance is used. A null argument fails checkNotNull before anything is logged,
 * and the result is always Unit.INSTANCE.
 */
public final class BooleanLogFunction extends Lambda implements Function1 {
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
        return Unit.INSTANCE;
    }
}
