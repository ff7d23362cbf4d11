package w1;

import android.database.Cursor;

import java.util.List;

/**
 * A SQLite database as the open helper hands it out.
 */
public interface a_2 {
    /** The attached databases, as (name, path) pairs. */
    List A();

    /** Runs one SQL statement that returns no rows. */
    void B(String sql);

    /** Marks the current transaction successful, so that G() commits it. */
    void D();

    /** Runs one SQL statement with its bind arguments. */
    void E(String sql, Object[] bindArgs);

    /** Begins a transaction in immediate mode. */
    void F();

    /** Ends the current transaction. */
    void G();

    /** Compiles a statement. */
    g_2 J(String sql);

    boolean L();

    boolean M();

    /** Runs a query and returns its rows. */
    Cursor O(f_2 query);

    void close();

    String getPath();

    boolean isOpen();

    /** Begins a transaction in exclusive mode. */
    void z();
}
