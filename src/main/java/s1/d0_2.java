package s1;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

import w1.a_2;

/**
 * What the open helper calls as it opens a database of version a: configure, create or upgrade
 * or downgrade, then open.
 */
public abstract class d0_2 {
    public final int a;

    public d0_2(int version) {
        this.a = version;
    }

    /** Deletes a database file and its journal files; in-memory and blank names are skipped. */
    public static void b(String path) {
        if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + path);
        try {
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    public void d() {
    }

    public abstract void e(a_2 db);

    /** A database newer than this callback's version cannot be opened by default. */
    public void f(a_2 db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void g(a_2 db) {
    }

    public abstract void j(a_2 db, int oldVersion, int newVersion);
}
