package ma;

/**
 * A value kept as the int it is made with.
 */
public final class c_2 {
    public final int a;

    public c_2(int value) {
        this.a = value;
    }
}
