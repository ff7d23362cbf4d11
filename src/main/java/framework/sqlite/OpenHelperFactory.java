/*
 * Lazily creates one OpenHelper and hands out its database. getOpenHelper builds the helper on
 * first use while holding lock. The file goes in the app's no-backup directory when the API level
 * is 23 or later, a name is given and useNoBackup is set. Any write-ahead logging setting stored
 * before creation is then applied. Later setWriteAheadLoggingEnabled calls store the flag and also
 * pass it to an existing helper.
 */
package framework.sqlite;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class OpenHelperFactory implements SupportSQLiteOpenHelper {

    public final Context context;

    public final String name;

    public final OpenHelperCallback callback;

    public final boolean useNoBackup;

    public final Object lock;

    public OpenHelper openHelper;

    public boolean writeAheadLogging;

    public OpenHelperFactory(Context context, String name, OpenHelperCallback callback, boolean useNoBackup) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackup = useNoBackup;
        this.lock = new Object();
    }

    public final OpenHelper getOpenHelper() {
        synchronized (lock) {
            if (openHelper == null) {
                // The holder array is created once per helper and shared with its
                // CorruptionHandler.
                final FrameworkDatabase[] dbRef = new FrameworkDatabase[1];

                // A null name gives SQLiteOpenHelper an in-memory database, so no file path is
                // built for it.
                boolean canUseNoBackup = Build.VERSION.SDK_INT >= 23
                        && name != null
                        && useNoBackup;

                if (canUseNoBackup) {
                    File dbFile = new File(context.getNoBackupFilesDir(), name);
                    String path = dbFile.getAbsolutePath();
                    openHelper = new OpenHelper(context, path, dbRef, callback);
                } else {
                    // A bare name is resolved by SQLiteOpenHelper in the app's default database
                    // directory.
                    openHelper = new OpenHelper(context, name, dbRef, callback);
                }

                openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
            }

            OpenHelper helper = openHelper;
            return helper;
        }
    }

    @Override
    public final void close() {

        // close first creates the helper if none exists yet, then closes it.
        getOpenHelper().close();
    }

    @Override
    public final String getDatabaseName() {
        return name;
    }

    @Override
    public final SupportSQLiteDatabase getWritableDatabase() {

        return getOpenHelper().getSupportDatabase();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        synchronized (lock) {

            if (openHelper != null) {
                openHelper.setWriteAheadLoggingEnabled(enabled);
            }

            // The flag is stored so that a helper created later starts with the same setting.
            writeAheadLogging = enabled;
        }
    }
}
