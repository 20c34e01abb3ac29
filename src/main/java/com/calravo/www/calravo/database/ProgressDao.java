/*
 * Singleton wrapper around the ORMLite DAO for Progress rows keyed by String id. Write methods
 * catch and log failures and return this, so calls can be chained. findById never returns null: it
 * hands back a fresh Progress when no row matches or the query fails.
 */
package com.calravo.www.calravo.database;

import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.calravo.www.calravo.entity.progress.Progress;

import java.sql.SQLException;
import java.util.List;

public class ProgressDao {
    private static ProgressDao instance;
    private Dao<Progress, String> dao;

    public static synchronized ProgressDao getInstance() {
        if (instance == null) instance = new ProgressDao();
        return instance;
    }

    /**
     * Asks the helper for the DAO a second time in finally if the first attempt left it null; if
     * both fail, dao stays null.
     */
    private ProgressDao() {
        try {
            dao = DatabaseHelper.getInstance().getDao(Progress.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dao == null) try {
                dao = DatabaseHelper.getInstance().getDao(Progress.class);
            } catch (Exception ignored) {
            }
        }
    }

    public ProgressDao save(Progress progress) {
        try {
            // createOrUpdate inserts when no row has this id and updates the existing row
            // otherwise.
            dao.createOrUpdate(progress);
            Log.e("数据库", "Progress 插入成功");
        } catch (Exception e) {
            Log.e("数据库", "Progress 插入失败");
            e.printStackTrace();
        }
        return this;
    }

    public ProgressDao update(Progress progress) {
        try {
            dao.update(progress);
            Log.e("数据库", "更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("数据库", "更新失败");
        } finally {
            return this;
        }
    }

    public Progress findById(String id) {
        Progress p;
        try {
            p = dao.queryForId(id);
        } catch (Exception e) {
            p = new Progress();
        }
        // queryForId returns null when no row has this id, so the caller gets an empty Progress
        // rather than null.
        if (p == null) p = new Progress();
        return p;
    }

    public void deleteByType(int type) {
        try {
            // All rows are loaded and filtered in memory, with one delete per matching row; tag
            // counts the deletions for the log.
            List<Progress> data = dao.queryForAll();
            int tag = 0;
            if (data != null && !data.isEmpty()) {
                for (Progress item : data) {
                    if (item != null && type == item.getType()) {
                        dao.delete(item);
                        tag++;
                    }
                }
                // Type 1 is logged with one label and every other type value with the other.
                Log.e("sql", "删除了" + tag + "条" + ((type == 1) ? "小额" : "大额") + "记录");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
