package core;

/** The one value of a call that returns nothing, as compiled lambdas and coroutines return it. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
