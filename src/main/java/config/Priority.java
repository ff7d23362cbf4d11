/*
 * Wraps one final int with no range check, so any value is accepted.
 */
package config;

/**
 * A level, kept as the int it is made with.
 */
public final class Priority {
    public final int level;

    public Priority(int level) {
        this.level = level;
    }
}
