/*
 * Exposes a named database that is opened on demand, with write-ahead logging that can be switched
 * and a close to release it.
 */
package framework.sqlite;

/**
 * Opens a named database on first use.
 */
public interface SupportSQLiteOpenHelper {
    void close();

    String getDatabaseName();

    SupportSQLiteDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
