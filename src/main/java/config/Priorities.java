/*
 * Holds two shared Priority constants, built with the values 4 and 5.
 */
package config;

public abstract class Priorities {

    public static final Priority SMALL = new Priority(4);

    public static final Priority LARGE = new Priority(5);
}
