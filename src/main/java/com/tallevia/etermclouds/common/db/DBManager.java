/*
 * Provides a bundled SQLite database. copyAndOpenDatabase copies gcp.db from the app's assets into
 * a directory and opens it, and queryCountryByAbbr reads a country row from the database it
 * returns. Callers pass the opened database into queries themselves.
 */
package com.tallevia.etermclouds.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import model.CountryItem;

/**
 * 数据库
 */

public class DBManager {

    private String dbFileName = "gcp.db";
    private Context context;

    public DBManager(Context context) {
        this.context = context;

    }

    public SQLiteDatabase copyAndOpenDatabase(String directory) {
        //数据库文件所在目录的绝对路径
        String dbPath = "";
        //如果SDCard存在, 数据库目录放在外部存储下, 否则放在应用的files目录下
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dbPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else
            dbPath = context.getFilesDir().getPath();

        dbPath += "/" + directory;
        File dirFile = new File(dbPath);
        if (!dirFile.mkdirs()) {
            dirFile.mkdirs();
        }
        try {
            File dbFile = new File(dbPath, dbFileName);
            // Opening with append set to false truncates the file, so every call overwrites any
            // existing copy with the asset version.
            FileOutputStream out = new FileOutputStream(dbFile, false);
            //从assets目录中复制gcp.db文件到数据库目录下
            InputStream in = context.getAssets().open("gcp.db");
            // Copies in 1 KB chunks and writes only len bytes of each chunk until read returns -1;
            // for example, a 2500-byte asset is written as 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            out.close();
        } catch (IOException e1) {
            e1.printStackTrace();
            Logger.errorWithCaller(e1.getMessage());
        }

        try {
            // Returns null when opening fails, so callers must check the result before querying.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbPath + "/" + dbFileName, null);
            return database;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 由国家代码缩写查询
     */
    public CountryItem queryCountryByAbbr(SQLiteDatabase db, String abbr) {
        // Always returns this object, never null. With no matching row its fields stay at their
        // defaults, and with several rows the last row's values win.
        CountryItem countryItem = new CountryItem();
        try {
            Cursor cursor = db.query("T_GBC_COUNTRY", null, "COUNTRY_CODE_ABBR=?", new String[]{abbr}, null, null, null);
            while (cursor.moveToNext()) {
                countryItem.setId(cursor.getInt(cursor.getColumnIndex("ID")));
                countryItem.setCountryNameCn(cursor.getString(cursor.getColumnIndex("COUNTRY_NAME_CN")));
                countryItem.setCountryCode(cursor.getString(cursor.getColumnIndex("COUNTRY_CODE")));
                countryItem.setCountryNamePinyin(cursor.getString(cursor.getColumnIndex("COUNTRY_NAME_PINYIN")));
                countryItem.setCountryCodeAbbr(cursor.getString(cursor.getColumnIndex("COUNTRY_CODE_ABBR")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return countryItem;

    }
}
