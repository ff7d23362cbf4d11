/*
 * Creates cursors for queries run through FrameworkDatabase.query. Before building each cursor, it
 * lets the SupportSQLiteQuery bind its arguments onto the compiled SQLiteQuery through a
 * FrameworkProgram wrapper.
 */
package framework.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    /**
     * Every value of mode leads to the same steps; FrameworkDatabase passes 0.
     */
    public final int mode;

    public final SupportSQLiteQuery callback;

    public QueryCursorFactory(SupportSQLiteQuery callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        SupportSQLiteQuery callback = this.callback;
        switch (mode) {
            case 0:
                // Binding comes before the cursor is built, so the arguments are in place before
                // any row is read.
                callback.bindTo(new FrameworkProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                callback.bindTo(new FrameworkProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
