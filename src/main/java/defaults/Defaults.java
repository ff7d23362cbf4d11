package defaults;

import ma.c_2;

public abstract class Defaults {

    /**
     * A single shared instance, created once when the class loads.
     */
    public static final c_2 DEFAULT_VALUE = new c_2(1);
}
