/*
 * Deals with a report of database corruption. It finds or creates the FrameworkDatabase wrapper
 * for the reported connection, logs its path, and removes the damaged files. If the connection is
 * already closed, only its main file is removed. Otherwise the handler reads the attached database
 * list before closing, because the list cannot be read afterwards.
 */
package framework.sqlite;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.util.Pair;

import java.util.List;

/**
 * Closes a corrupt database and passes each of its file paths to
 * OpenHelperCallback.deleteDatabaseFile.
 */
public final class CorruptionHandler implements DatabaseErrorHandler {

    public final OpenHelperCallback callback;

    /**
     * A one-slot holder shared with OpenHelper, whose slot 0 holds the current wrapper.
     */
    public final FrameworkDatabase[] databases;

    public CorruptionHandler(OpenHelperCallback cb, FrameworkDatabase[] dbRef) {
        callback = cb;
        databases = dbRef;
    }

    @Override
    public final void onCorruption(SQLiteDatabase dbObj) {

        // Reuses the wrapper in slot 0 when it wraps this same connection, and otherwise replaces
        // it.
        FrameworkDatabase db = OpenHelper.obtainWrapper(databases, dbObj);

        callback.getClass();
        Log.e("SupportSQLite", "Corruption reported by sqlite on database: " + db.database.getPath());

        SQLiteDatabase sqliteDb = db.database;

        if (sqliteDb.isOpen() == false) {
            String filename = sqliteDb.getPath();
            OpenHelperCallback.deleteDatabaseFile(filename);
            return;
        }
        List<Pair<String, String>> attachedDbs = null;
        try {
            // A failure to list the attached databases is ignored. The list then stays null and
            // only the main path is deleted.
            try {
                attachedDbs = sqliteDb.getAttachedDbs();
            } catch (SQLiteException e) {
            }

            // Deletion sits in the finally block, so the files are removed even when close throws.
            db.close();
        } finally {
            // Delete every attached database file, or the main one if the list could not be read.
            if (attachedDbs != null) {
                for (Pair<String, String> p : attachedDbs) {
                    // getAttachedDbs pairs each database name with its file path, so p.second is
                    // the path.
                    OpenHelperCallback.deleteDatabaseFile((String) p.second);
                }
            } else {
                String filename = sqliteDb.getPath();
                OpenHelperCallback.deleteDatabaseFile(filename);
            }
        }
    }
}
