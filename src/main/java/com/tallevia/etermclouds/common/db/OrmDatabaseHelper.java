/*
 * Manages the ORMLite database mydb.db at version 1 as a process-wide singleton. It creates the
 * CmdHistory and StoredRecord tables on first open and hands out DAOs that are cached per entity
 * class.
 */
package com.tallevia.etermclouds.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import model.CmdHistory;
import model.StoredRecord;

public class OrmDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static OrmDatabaseHelper instance;
    /**
     * save the dao to avoid unnecessary creating same dao
     */
    private Map<String, Dao> daoCache = new HashMap<>();

    private OrmDatabaseHelper(Context context) {
        super(context, "mydb.db", null, 1);
    }

    /**
     * single instance
     */
    public static synchronized OrmDatabaseHelper getInstance(Context context) {
        if (null == instance) {
            synchronized (OrmDatabaseHelper.class) {
                if (null == instance) {
                    // The application context is stored rather than the caller's, so the singleton
                    // does not keep an activity alive.
                    instance = new OrmDatabaseHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * release data
     */
    @Override
    public void close() {
        super.close();

        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }

    /**
     * get dao, cached by the class's simple name
     */
    @Override
    public synchronized Dao getDao(Class clazz) throws SQLException {
        Dao dao = null;
        // Repeated requests for one entity return the same Dao instance without asking ORMLite
        // again, and synchronization keeps the lookup and the put together.
        String className = clazz.getSimpleName();

        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        // Also covers a key that maps to null, which is fetched again and replaced.
        if (null == dao) {
            dao = super.getDao(clazz);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // 创建表
            TableUtils.createTable(connectionSource, CmdHistory.class);
            // An SQLException from either table is printed and swallowed; if the first table
            // fails, the second is not attempted.
            TableUtils.createTable(connectionSource, StoredRecord.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int i, int i1) {

    }
}
