package s1;

import android.database.sqlite.SQLiteProgram;

/**
 * A compiled SQL program that a query binds its arguments to.
 */
public class x_2 {
    public final SQLiteProgram a;

    public x_2(SQLiteProgram delegate) {
        this.a = delegate;
    }
}
