package z2;

import s1.x_2;

/**
 * Plain SQL text with no arguments to bind.
 */
public final class f_2 implements w1.f_2 {
    public final String a;

    public f_2(String sql) {
        this.a = sql;
    }

    @Override
    public final String e() {
        return a;
    }

    @Override
    public final void p(x_2 program) {
    }
}
