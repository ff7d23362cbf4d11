/*
 * Declares the database operations callers use: statements with or without bind arguments, queries
 * that return cursors, and compiled statements. A transaction begins in immediate or exclusive
 * mode, must be closed by endTransaction, and is committed only when setTransactionSuccessful was
 * called before that.
 */
package framework.sqlite;

import android.database.Cursor;

import java.util.List;

/**
 * A SQLite database as the open helper hands it out.
 */
public interface SupportSQLiteDatabase {
    /** The attached databases, as (name, path) pairs. */
    List getAttachedDbs();

    /** Runs one SQL statement that returns no rows. */
    void execSQL(String sql);

    /** Marks the current transaction successful, so that endTransaction() commits it. */
    void setTransactionSuccessful();

    /** Runs one SQL statement with its bind arguments. */
    void execSQL(String sql, Object[] bindArgs);

    /** Begins a transaction in immediate mode. */
    void beginTransactionNonExclusive();

    /** Ends the current transaction. */
    void endTransaction();

    /** Compiles a statement. */
    SupportSQLiteStatement compileStatement(String sql);

    /**
     * Reports whether a transaction is open, so a caller can check before it begins or ends one.
     */
    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    /** Runs a query and returns its rows. */
    Cursor query(SupportSQLiteQuery query);

    void close();

    String getPath();

    boolean isOpen();

    /** Begins a transaction in exclusive mode. */
    void beginTransaction();
}
