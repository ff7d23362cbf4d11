package app.favorites;

import androidx.lifecycle.Observer;

import common.Preconditions;

import kotlin.jvm.functions.Function1;

/**
 * Observer that forwards every value to BooleanLogFunction.instance.
 */
public final class BooleanObserver implements Observer {
    public final Function1 callback = BooleanLogFunction.instance;

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    /**
     * Equal only to another BooleanObserver with an equal callback. All of them hold the same
     * instance, so any two are equal, which is consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean same = false;
        if (!(obj instanceof Observer)) {
            return false;
        }
        if (obj instanceof BooleanObserver) {
            Function1 other = ((BooleanObserver) obj).callback;
            same = Preconditions.areEqual(this.callback, other);
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
