package w1;

/**
 * A compiled statement.
 */
public interface g_2 {
    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    int C();

    /** Runs an INSERT and returns the new row id, or -1. */
    long I();
}
