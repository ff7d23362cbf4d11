/*
 * Adapts an Android SQLiteDatabase to the SupportSQLiteDatabase interface by forwarding each call
 * to the wrapped connection. Compiled statements are returned wrapped in FrameworkStatement.
 * Queries go through rawQueryWithFactory with a QueryCursorFactory, so the query object binds its
 * own arguments onto the compiled program before the cursor is built.
 */
package framework.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class FrameworkDatabase implements SupportSQLiteDatabase {
    /**
     * An empty selection-argument array for rawQueryWithFactory, since the query object binds its
     * arguments itself.
     */
    public static final String[] NO_ARGS = new String[0];
    /**
     * OpenHelper and CorruptionHandler compare this field by identity to decide whether a wrapper
     * can be reused.
     */
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase delegate) {
        this.database = delegate;
    }

    @Override
    public final List getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public final void execSQL(String sql) {
        database.execSQL(sql);
    }

    @Override
    public final void setTransactionSuccessful() {

        // Marks the current transaction so that endTransaction commits it; without this call,
        // endTransaction rolls it back.
        database.setTransactionSuccessful();
    }

    @Override
    public final void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public final void beginTransactionNonExclusive() {
        // Other connections can still read under write-ahead logging, while beginTransaction()
        // begins an exclusive transaction.
        database.beginTransactionNonExclusive();
    }

    @Override
    public final void endTransaction() {

        database.endTransaction();
    }

    @Override
    public final SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles a new statement, and that statement is owned by whoever receives it.
        return new FrameworkStatement(database.compileStatement(sql));
    }

    @Override
    public final boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    /**
     * The final null leaves the edit table unset for the returned cursor.
     */
    @Override
    public final Cursor query(SupportSQLiteQuery query) {
        // The factory gets the query object, and the SQL text comes from getSql().
        Cursor cursor = database.rawQueryWithFactory(
                new QueryCursorFactory(query, 0), query.getSql(), NO_ARGS, null);
        return cursor;
    }

    public final Cursor query(String query) {
        // Plain SQL also goes through query(SupportSQLiteQuery), so both paths use the same cursor
        // factory.
        return query(new SimpleSQLiteQuery(query));
    }

    @Override
    public final void close() {

        database.close();
    }

    @Override
    public final String getPath() {
        return database.getPath();
    }

    @Override
    public final boolean isOpen() {

        return database.isOpen();
    }

    @Override
    public final void beginTransaction() {

        database.beginTransaction();
    }
}
