/*
 * Single ORMLite SQLite helper for the app's database file, shared by the DAO singletons through
 * getInstance. The schema version is taken from the app's version code, so running a build with a
 * higher version code over an existing database triggers onUpgrade. onUpgrade drops all four
 * tables and rebuilds them through onCreate, so stored rows do not survive such an upgrade.
 * Exceptions during creation or dropping are printed and swallowed, leaving whatever tables
 * already exist.
 */
package com.calravo.www.calravo.database;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.progress.Progress;
import com.calravo.www.calravo.entity.progress.ProgressManager;
import com.calravo.www.calravo.entity.user.User;
import com.calravo.www.calravo.entity.user.UserSet;
import com.calravo.www.calravo.utils.SystemInfo;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static DatabaseHelper instance;

    private static final String DB_NAME = "calravo_version.db";

    // The database version follows the app's version code
    private static final int DB_VERSION = SystemInfo.getVersionCode(BaseApplication.getInstance());

    private DatabaseHelper() {
        // A null cursor factory makes SQLite use its default cursors.
        super(BaseApplication.appContext, DB_NAME, null, DB_VERSION);
    }

    /**
     * Lazily builds the one helper on first call; because the method is synchronized, concurrent
     * first callers all receive the same instance.
     */
    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) instance = new DatabaseHelper();
            }
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The if-not-exists form lets onUpgrade call this again after dropping, and keeps a
            // repeated call from failing on existing tables.
            TableUtils.createTableIfNotExists(connectionSource, ProgressManager.class);
            TableUtils.createTableIfNotExists(connectionSource, UserSet.class);
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, Progress.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors, so a table that is already missing does not stop the
            // remaining drops or the rebuild.
            TableUtils.dropTable(connectionSource, ProgressManager.class, true);
            TableUtils.dropTable(connectionSource, UserSet.class, true);
            TableUtils.dropTable(connectionSource, User.class, true);
            TableUtils.dropTable(connectionSource, Progress.class, true);
            onCreate(sqLiteDatabase, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
