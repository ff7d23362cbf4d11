package framework.sqlite;

import android.database.sqlite.SQLiteStatement;

import s1.x_2;

import w1.g_2;

public final class FrameworkStatement extends x_2 implements g_2 {

    public final SQLiteStatement statement;

    public FrameworkStatement(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }

    @Override
    public final int C() {
        // Returns the number of rows changed by UPDATE or DELETE.
        return statement.executeUpdateDelete();
    }

    @Override
    public final long I() {

        // Returns the new row ID, or -1 when the insert fails.
        return statement.executeInsert();
    }
}
