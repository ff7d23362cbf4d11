package tasks;

import q8.c_2;

import z9.d_2;

/**
 * Defers a single call of target.a(argument).
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final c_2 target;

    public final d_2 argument;

    public DispatchRunnable(c_2 target, d_2 argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = kind;
        d_2 argument = this.argument;
        c_2 target = this.target;
        // Every kind makes the same call.
        switch (i) {
            case 0:
                target.a(argument);
                return;
            default:
                target.a(argument);
                return;
        }
    }
}
