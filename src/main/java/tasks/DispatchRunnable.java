/*
 * Holds a target and an argument until run makes the call. kind is stored, but every value of it
 * leads to the same dispatch.
 */
package tasks;

/**
 * Defers a single call of target.dispatch(argument).
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final DispatchTarget target;

    public final DispatchedValue argument;

    public DispatchRunnable(DispatchTarget target, DispatchedValue argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each run makes one call, so running the object again dispatches the same argument again.
        int i = kind;
        DispatchedValue argument = this.argument;
        DispatchTarget target = this.target;
        switch (i) {
            case 0:
                target.dispatch(argument);
                return;
            default:
                target.dispatch(argument);
                return;
        }
    }
}
