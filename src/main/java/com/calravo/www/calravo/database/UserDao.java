/*
 * Singleton wrapper around the ORMLite DAO for User rows with String ids. Lookups return a blank
 * User instead of null, and writes print and swallow SQL errors and return this for chaining. The
 * current user is located by the login user's cust_id in getCurrentUser, but by the login user's
 * id in updateColumn.
 */
package com.calravo.www.calravo.database;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.calravo.www.calravo.app_base.BaseApplication;
import com.calravo.www.calravo.entity.user.User;

import java.sql.SQLException;

public class UserDao {
    private static UserDao instance;
    private Dao<User, String> dao;

    public static synchronized UserDao getInstance() {
        if (instance == null) instance = new UserDao();
        return instance;
    }

    /**
     * Retries getDao once in finally when the first attempt left dao null; if both fail, dao stays
     * null.
     */
    private UserDao() {
        try {
            dao = DatabaseHelper.getInstance().getDao(User.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dao == null) try {
                dao = DatabaseHelper.getInstance().getDao(User.class);
            } catch (Exception ignored) {
            }
        }
    }

    public UserDao save(User user) {
        try {
            dao.createOrUpdate(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public User getCurrentUser() {
        User user;
        try {
            // The primary key is matched against the login user's cust_id, not its id.
            user = dao.queryForId(BaseApplication.getInstance().getLoginUser().getCust_id());
        } catch (Exception e) {
            user = new User();
        }
        if (user == null) user = new User();
        return user;
    }

    public User findById(String id) {
        User user;
        try {
            user = dao.queryForId(id);
        } catch (Exception e) {
            user = new User();
        }
        if (user == null) user = new User();
        return user;
    }

    public UserDao saveOrUpdate(User user) {
        try {
            // findById yields a blank User when no row exists, so an empty id on the result
            // selects create and a filled one selects update.
            User old = findById(user.getId());
            if (TextUtils.isEmpty(old.getId())) dao.create(user);
            else dao.update(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this;
    }

    public UserDao updateColumn(String column, String value) {
        try {
            UpdateBuilder<User, String> builder = dao.updateBuilder();
            // Restricts the update to the row whose id column equals the login user's id.
            builder.updateColumnValue(column, value).where().eq("id", BaseApplication.getInstance().getLoginUser().getId());
            builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void deleteCurrentUser() {
        try {
            // Deletes whatever getCurrentUser returns, that is, the row keyed by the login user's
            // cust_id.
            dao.delete(getCurrentUser());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
