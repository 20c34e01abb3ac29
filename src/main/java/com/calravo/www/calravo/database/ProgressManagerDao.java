/*
 * Singleton wrapper around the ORMLite DAO for ProgressManager rows, keyed by the logged-in user's
 * id. getCurrentManager finds that user's row and creates it on first use, so callers get a row
 * bound to the current user; updateColumn writes one column of that same row. Failures are printed
 * and swallowed, and write methods return this for chaining.
 */
package com.calravo.www.calravo.database;

import android.text.TextUtils;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.progress.ProgressManager;

import java.sql.SQLException;

public class ProgressManagerDao {
    private static ProgressManagerDao instance;
    private Dao<ProgressManager, String> dao;

    public static synchronized ProgressManagerDao getInstance() {
        if (instance == null) instance = new ProgressManagerDao();
        return instance;
    }

    /**
     * Retries getDao once in finally when the first attempt left dao null; if both fail, dao stays
     * null.
     */
    private ProgressManagerDao() {
        try {
            dao = DatabaseHelper.getInstance().getDao(ProgressManager.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dao == null) try {
                dao = DatabaseHelper.getInstance().getDao(ProgressManager.class);
            } catch (Exception ignored) {
            }
        }
    }

    public ProgressManagerDao save(ProgressManager manager) {
        try {

            dao.createOrUpdate(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ProgressManagerDao update(ProgressManager manager) {
        try {
            // update only changes a row that already exists; the count of changed rows is ignored.
            dao.update(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public ProgressManagerDao updateColumn(String column, String value){
        try {
            UpdateBuilder<ProgressManager, String> builder = dao.updateBuilder();
            // idEq matches the id column against the current login user's id, so only that user's
            // row receives the new value.
            builder.updateColumnValue(column, value).where().idEq(BaseApplication.getInstance().getLoginUser().getId());
            builder.update();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }
    public ProgressManager getCurrentManager() {
        ProgressManager manager;
        try {
            // The row's id is the login user's id, so this looks up the current user's manager
            // directly.
            manager = dao.queryForId(BaseApplication.getInstance().getLoginUser().getId());
        } catch (Exception e) {
            manager = new ProgressManager();
        }
        // A blank userid covers the failed-query case as well as a missing row; both lead to
        // creating a row for the current user.
        if (manager == null || TextUtils.isEmpty(manager.getUserid())) {
            try {
                manager = new ProgressManager();
                manager.setUserid(BaseApplication.getInstance().getLoginUser().getId());
                dao.create(manager);
                // Reads the row back after creating it, so the returned object is the stored one.
                manager = dao.queryForId(BaseApplication.getInstance().getLoginUser().getId());
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
        // If the create or the read-back failed, an empty manager is returned instead of null.
        if (manager == null) manager = new ProgressManager();
        return manager;
    }

    /**
     * Unlike getCurrentManager, this returns null when no row matches; a blank ProgressManager
     * comes back only when the query throws.
     */
    public ProgressManager findById(String id) {
        ProgressManager pm = null;
        try {
            pm = dao.queryForId(id);
        } catch (Exception e) {
            pm = new ProgressManager();
            Log.e("数据库", "ProgressManager : " + pm.toString());
        } finally {
            return pm;
        }
    }
}
