/*
 * Wraps a compiled SQLiteStatement as a SupportSQLiteStatement. It hands the statement to
 * FrameworkProgram for argument binding and calls it directly to run updates and inserts.
 */
package framework.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class FrameworkStatement extends FrameworkProgram implements SupportSQLiteStatement {

    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    @Override
    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {

        // Returns the new row id, or -1 if the insert failed.
        return statement.executeInsert();
    }
}
