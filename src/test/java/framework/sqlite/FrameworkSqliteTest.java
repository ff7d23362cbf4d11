/*
 * Checks the SQLite open-helper wrapper on Robolectric. A factory opens a database file by name,
 * under either the databases folder or the no-backup folder, and runs the callback hooks in order,
 * upgrading when the stored version is older. Statements and transactions pass through to the
 * platform database. The corruption handler closes a corrupt database and deletes its files. The
 * calls list is shared by every callback in a test, so it records the full hook sequence across
 * factories.
 */
package framework.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameworkSqliteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback reports the given schema version. onCreate makes table t, and the other hooks
     * only record their call.
     */
    private OpenHelperCallback callback(int version) {
        return new OpenHelperCallback(version) {
            @Override
            public void onConfigure() {
                calls.add("configure");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                calls.add("create");
                db.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY, name TEXT)");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                calls.add("open");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                calls.add("upgrade " + oldVersion + ">" + newVersion);
            }
        };
    }

    /**
     * Rows are read in id order, and try-with-resources closes the cursor even if a read throws.
     */
    private static List<String> names(FrameworkDatabase db) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT name FROM t ORDER BY id")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void factoryOpensTheFileAndRunsTheHooksInOrder() {
        // The last argument false opens under the regular databases folder; the no-backup test
        // passes true.
        OpenHelperFactory first = new OpenHelperFactory(context, "hooks.db", callback(1), false);
        SupportSQLiteDatabase db = first.getWritableDatabase();
        assertTrue(db.isOpen());
        assertEquals(context.getDatabasePath("hooks.db").getPath(), db.getPath());
        // A second call returns the same cached database instead of opening another.
        assertSame(db, first.getWritableDatabase());
        first.close();
        assertFalse(db.isOpen());

        // The file already exists at version 1, so opening it with version 2 runs the upgrade hook
        // instead of create.
        OpenHelperFactory second = new OpenHelperFactory(context, "hooks.db", callback(2), false);
        assertTrue(second.getWritableDatabase().isOpen());
        second.close();
        // The upgrade reopens the database, so open runs once, on the migrated one.
        assertEquals(List.of("configure", "create", "open", "configure", "upgrade 1>2", "configure", "open"), calls);
    }

    @Test
    public void noBackupFactoryOpensUnderTheNoBackupFolder() {
        SupportSQLiteDatabase db = new OpenHelperFactory(context, "kept.db", callback(1), true).getWritableDatabase();
        assertEquals(new File(context.getNoBackupFilesDir(), "kept.db").getPath(), db.getPath());
        db.close();
    }

    @Test
    public void statementsInsertAndUpdateAndTheQueryReturnsTheRows() {
        FrameworkDatabase db = (FrameworkDatabase) new OpenHelperFactory(context, "rows.db", callback(1), false).getWritableDatabase();
        // Parameters are bound through the wrapped platform statement, and binding again replaces
        // the earlier value before the next execute.
        SupportSQLiteStatement insert = db.compileStatement("INSERT INTO t (name) VALUES (?)");
        ((FrameworkStatement) insert).statement.bindString(1, "rocket");
        // executeInsert returns the new row id. With an INTEGER PRIMARY KEY column, the ids are
        // assigned 1, then 2.
        assertEquals(1, insert.executeInsert());
        ((FrameworkStatement) insert).statement.bindString(1, "comet");
        assertEquals(2, insert.executeInsert());
        SupportSQLiteStatement update = db.compileStatement("UPDATE t SET name = ? WHERE id = ?");
        ((FrameworkStatement) update).statement.bindString(1, "star");
        ((FrameworkStatement) update).statement.bindLong(2, 2);
        // Only row 2 matches, so one row is changed, and "comet" becomes "star".
        assertEquals(1, update.executeUpdateDelete());
        assertEquals(List.of("rocket", "star"), names(db));
        db.close();
    }

    @Test
    public void transactionsCommitOnlyWhenMarkedSuccessful() {
        SupportSQLiteDatabase db = new OpenHelperFactory(context, "tx.db", callback(1), false).getWritableDatabase();
        db.beginTransaction();
        db.execSQL("INSERT INTO t (name) VALUES (?)", new Object[]{"dropped"});
        assertTrue(db.inTransaction());
        // The transaction ends without being marked successful, so the "dropped" row is rolled
        // back.
        db.endTransaction();
        db.beginTransactionNonExclusive();
        db.execSQL("INSERT INTO t (name) VALUES (?)", new Object[]{"kept"});
        db.setTransactionSuccessful();
        // Marking success before ending commits "kept", the only row left.
        db.endTransaction();
        assertFalse(db.inTransaction());
        assertEquals(List.of("kept"), names((FrameworkDatabase) db));
        db.close();
    }

    @Test
    public void corruptionHandlerDeletesTheFilesItNames() {
        File openFile = context.getDatabasePath("open.db");
        OpenHelperFactory factory = new OpenHelperFactory(context, "open.db", callback(1), false);
        FrameworkDatabase open = (FrameworkDatabase) factory.getWritableDatabase();
        // The handler is given the helper's own array of open databases, so it can find and close
        // the wrapper around the corrupt one before deleting the file.
        new CorruptionHandler(callback(1), factory.getOpenHelper().databases).onCorruption(open.database);
        assertFalse(open.isOpen());
        assertFalse(openFile.exists());

        // A closed database lists no attachments, so its own path is deleted.
        File closedFile = context.getDatabasePath("closed.db");
        OpenHelperFactory other = new OpenHelperFactory(context, "closed.db", callback(1), false);
        SQLiteDatabase closed = ((FrameworkDatabase) other.getWritableDatabase()).database;
        other.close();
        assertTrue(closedFile.exists());
        // An array with one null entry holds no wrapper for this database, so only the path of the
        // already-closed database is used.
        new CorruptionHandler(callback(1), new FrameworkDatabase[1]).onCorruption(closed);
        assertFalse(closedFile.exists());
    }
}
