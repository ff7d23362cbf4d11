package framework.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import s1.x_2;

/**
 * Cursor factory that gives each compiled query to the callback before a cursor is made over it.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final int mode;

    public final w1.f_2 callback;

    public QueryCursorFactory(w1.f_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        w1.f_2 callback = this.callback;
        // Both mode values take the same path.
        switch (mode) {
            case 0:
                callback.p(new x_2(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                callback.p(new x_2(query));
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
