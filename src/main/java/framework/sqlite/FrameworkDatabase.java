package framework.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import w1.g_2;

public final class FrameworkDatabase implements w1.a_2 {
    /**
     * A shared empty argument array, so no query allocates its own.
     */
    public static final String[] NO_ARGS = new String[0];
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase delegate) {
        this.database = delegate;
    }

    @Override
    public final List A() {
        return database.getAttachedDbs();
    }

    @Override
    public final void B(String sql) {
        database.execSQL(sql);
    }

    @Override
    public final void D() {

        database.setTransactionSuccessful();
    }

    @Override
    public final void E(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public final void F() {
        // Other connections can still read under write-ahead logging, while z() begins an
        // exclusive transaction.
        database.beginTransactionNonExclusive();
    }

    @Override
    public final void G() {

        database.endTransaction();
    }

    @Override
    public final g_2 J(String sql) {
        return new FrameworkStatement(database.compileStatement(sql));
    }

    @Override
    public final boolean L() {
        return database.inTransaction();
    }

    @Override
    public final boolean M() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public final Cursor O(w1.f_2 query) {
        // The factory gets the query object, and the SQL text comes from e().
        Cursor cursor = database.rawQueryWithFactory(
                new QueryCursorFactory(query, 0), query.e(), NO_ARGS, null);
        return cursor;
    }

    public final Cursor query(String query) {
        // Plain SQL also goes through O(), so both paths use the same cursor factory.
        return O(new z2.f_2(query));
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
    public final void z() {

        database.beginTransaction();
    }
}
