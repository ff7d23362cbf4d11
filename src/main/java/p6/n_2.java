package p6;

/**
 * A level, kept as the int it is made with.
 */
public final class n_2 {
    public final int a;

    public n_2(int level) {
        this.a = level;
    }
}
