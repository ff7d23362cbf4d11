/*
 * Holds the schema version and the hooks an open helper calls while it opens a database.
 * Subclasses must supply create and upgrade. Configure and open do nothing unless they are
 * overridden, and downgrade fails unless it is overridden.
 */
package framework.sqlite;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.File;

/**
 * What the open helper calls as it opens a database of its version: configure, create or upgrade
 * or downgrade, then open.
 */
public abstract class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }

    /** Deletes a database file and its journal files; in-memory and blank names are skipped. */
    public static void deleteDatabaseFile(String path) {
        // ":memory:" is matched in any letter case, and a name made only of whitespace counts as
        // blank, so neither one reaches the delete call.
        if (path.equalsIgnoreCase(":memory:") || path.trim().length() == 0) {
            return;
        }
        Log.w("SupportSQLite", "deleting the database file: " + path);
        try {
            // The platform call removes the database file together with its journal files. An
            // exception from it is logged rather than rethrown, so a failed delete does not stop
            // the caller.
            SQLiteDatabase.deleteDatabase(new File(path));
        } catch (Exception e) {
            Log.w("SupportSQLite", "delete failed: ", e);
        }
    }

    public void onConfigure() {
    }

    public abstract void onCreate(SupportSQLiteDatabase db);

    /** A database newer than this callback's version cannot be opened by default. */
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, opening a version-3 file with a version-2 callback throws "Can't downgrade
        // database from version 3 to 2".
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SupportSQLiteDatabase db) {
    }

    public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);
}
