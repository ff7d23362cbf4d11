/*
 * Drives SQLiteOpenHelper's open lifecycle and passes each step to an OpenHelperCallback along
 * with a FrameworkDatabase wrapper. The wrapper lives in slot 0 of an array shared with
 * CorruptionHandler and OpenHelperFactory. obtainWrapper replaces it whenever the underlying
 * connection object changes. An upgrade or downgrade sets migrated, which suppresses the
 * callback's onOpen for that connection.
 */
package framework.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class OpenHelper extends SQLiteOpenHelper {
    /**
     * Reset at the start of each getSupportDatabase call, and set by onUpgrade or onDowngrade
     * during it.
     */
    public boolean migrated;
    public final OpenHelperCallback callback;
    public final FrameworkDatabase[] databases;

    public OpenHelper(Context context, String name, FrameworkDatabase[] dbRef, OpenHelperCallback callback) {
        // The callback's version is the schema version, and null selects the default cursor
        // factory.
        super(context, name, null, callback.version, new CorruptionHandler(callback, dbRef));
        this.callback = callback;
        databases = dbRef;
    }

    public static FrameworkDatabase obtainWrapper(FrameworkDatabase[] refHolder, SQLiteDatabase candidate) {

        // A wrapper is kept only when it wraps the identical connection object; otherwise a new
        // one is stored and returned.
        FrameworkDatabase existing = refHolder[0];

        if (existing == null || existing.database != candidate) {
            refHolder[0] = new FrameworkDatabase(candidate);
        }
        return refHolder[0];
    }

    public final synchronized SupportSQLiteDatabase getSupportDatabase() {

        migrated = false;

        // getWritableDatabase calls onConfigure, then onCreate, onUpgrade or onDowngrade as
        // needed, then onOpen.
        SQLiteDatabase db = getWritableDatabase();

        // Reopen after an upgrade or downgrade so that onOpen runs on the migrated database.
        if (migrated) {

            close();
            // On the second pass the stored version already matches, so migrated stays false and
            // the recursion stops after one reopen.
            return getSupportDatabase();
        }
        return obtainWrapper(databases, db);
    }

    @Override
    public final synchronized void close() {

        super.close();

        // Clearing the slot forces a fresh wrapper on the next open.
        databases[0] = null;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {

        obtainWrapper(databases, db);

        // The callback receives no database here. The wrapper is still stored first so that the
        // later callbacks reuse it.
        callback.onConfigure();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        FrameworkDatabase wrapper = obtainWrapper(databases, db);
        callback.onCreate(wrapper);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        migrated = true;

        FrameworkDatabase wrapper = obtainWrapper(databases, db);

        callback.onDowngrade(wrapper, oldVersion, newVersion);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {

        if (!migrated) {
            FrameworkDatabase wrapper = obtainWrapper(databases, db);
            callback.onOpen(wrapper);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        migrated = true;

        FrameworkDatabase wrapper = obtainWrapper(databases, db);

        callback.onUpgrade(wrapper, oldVersion, newVersion);
    }
}
