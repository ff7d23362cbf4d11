/*
 * Wraps an Android SQLiteProgram so that a query's bindTo can bind its arguments to the compiled
 * program.
 */
package framework.sqlite;

import android.database.sqlite.SQLiteProgram;

/**
 * A compiled SQL program that a query binds its arguments to.
 */
public class FrameworkProgram {
    public final SQLiteProgram delegate;

    public FrameworkProgram(SQLiteProgram delegate) {
        this.delegate = delegate;
    }
}
