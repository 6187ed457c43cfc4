/*
 * Opens the SQLite database network.db at schema version 2 and creates three tables: a mobile
 * traffic log, per-app traffic records and a per-app firewall table. onCreate builds all three on
 * a fresh install. onUpgrade adds whatever an older schema lacks by falling through its cases.
 * Each statement uses CREATE TABLE IF NOT EXISTS, so running one against a database that already
 * has that table changes nothing.
 */
package com.lansavik.clean.traffic.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class NetworkDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "network.db";
    public static final String TABLE_MOBILE = "Mobile3G";
    public static final String TABLE_APP_NET = "AppNetRecordes";
    public static final String TABLE_APP_FIREWALL = "AppFireWall";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases with their stored
     * version, so each new version needs matching steps there.
     */
    public static final int DATABASE_VERSION = 2;

    public NetworkDbHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives mobileId values that SQLite never reuses, even after rows are
        // deleted; every column here is required.
        final String CREATE_TABLE_MOBILE = new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_MOBILE)
                .append(" (mobileId integer PRIMARY KEY AUTOINCREMENT NOT NULL ,")
                .append("uploadValue bigint NOT NULL ,")
                .append("downloadValue bigint NOT NULL ,")
                .append("createDate datetime NOT NULL);").toString();

        db.execSQL(CREATE_TABLE_MOBILE);

        // An INTEGER PRIMARY KEY aliases the rowid, so inserts that omit _id receive the next
        // rowid automatically.
        final String CREATE_TABLE_APP_NET = new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_APP_NET)
                .append(" (_id integer PRIMARY KEY,")
                .append("packageName varchar(30) NOT NULL,")
                .append("createDate datetime,")
                .append("uploadValue bigint,")
                .append("downloadValue bigint,")
                .append("uploadValueS bigint,")
                .append("downloadValueS bigint,")
                .append("stateValue int);").toString();

        db.execSQL(CREATE_TABLE_APP_NET);


        final String CREATE_TABLE_APP_FIREWALL = new StringBuffer()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_APP_FIREWALL)
                .append(" (_id integer PRIMARY KEY,")
                .append("packageName varchar(30) NOT NULL,")
                .append("dataStatus int,")
                .append("wifiStatus int,")
                .append("uId int);").toString();

        db.execSQL(CREATE_TABLE_APP_FIREWALL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There are no breaks, so execution falls through: a version 1 database runs the case 1
        // statement and then the case 2 statements, getting all three tables. With
        // DATABASE_VERSION at 2, only oldVersion 1 reaches this method.
        switch(oldVersion) {

            case 1:
                final String CREATE_TABLE_MOBILE = new StringBuffer()
                        .append("CREATE TABLE IF NOT EXISTS ")
                        .append(TABLE_MOBILE)
                        .append(" (mobileId integer PRIMARY KEY AUTOINCREMENT NOT NULL ,")
                        .append("uploadValue bigint NOT NULL ,")
                        .append("downloadValue bigint NOT NULL ,")
                        .append("createDate datetime NOT NULL);").toString();
                db.execSQL(CREATE_TABLE_MOBILE);
                // The increment does not re-select a case; control reaches case 2 by falling
                // through.
                oldVersion++;

            case 2:
                final String CREATE_TABLE_APP_NET = new StringBuffer()
                        .append("CREATE TABLE IF NOT EXISTS ")
                        .append(TABLE_APP_NET)
                        .append(" (_id integer PRIMARY KEY,")
                        .append("packageName varchar(30) NOT NULL,")
                        .append("createDate datetime,")
                        .append("uploadValue bigint,")
                        .append("downloadValue bigint,")
                        .append("uploadValueS bigint,")
                        .append("downloadValueS bigint,")
                        .append("stateValue int);").toString();
                db.execSQL(CREATE_TABLE_APP_NET);

                final String CREATE_TABLE_APP_FIREWALL = new StringBuffer()
                        .append("CREATE TABLE IF NOT EXISTS ")
                        .append(TABLE_APP_FIREWALL)
                        .append(" (_id integer PRIMARY KEY,")
                        .append("packageName varchar(30) NOT NULL,")
                        .append("dataStatus int,")
                        .append("wifiStatus int,")
                        .append("uId int);").toString();

                db.execSQL(CREATE_TABLE_APP_FIREWALL);
                oldVersion ++;
            default:
                break;
        }
    }
}
