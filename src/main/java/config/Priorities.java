package config;

import p6.n_2;

/**
 * Two shared constants, differing only in their constructor argument.
 */
public abstract class Priorities {

    public static final n_2 SMALL = new n_2(4);

    public static final n_2 LARGE = new n_2(5);
}
