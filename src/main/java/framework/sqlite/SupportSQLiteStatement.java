package framework.sqlite;

/**
 * A compiled statement.
 */
public interface SupportSQLiteStatement {
    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    int executeUpdateDelete();

    /** Runs an INSERT and returns the new row id, or -1. */
    long executeInsert();
}
