/*
 * Entry point to the greenDAO schema. The constructor wraps an open SQLite database and registers
 * ChatHisEntityDao, and newSession then hands out sessions built from that registered
 * configuration. The static helpers create or drop every table; DevOpenHelper uses them on first
 * open and on a version change.
 */
package com.taldetia.chatai.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the ai_helper database: schema version 1 with the one ChatHisEntity table.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        ChatHisEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ChatHisEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        super(new StandardDatabase(db), SCHEMA_VERSION);
        // Registration must happen here, before any newSession call, because sessions are built
        // from daoConfigMap.
        registerDaoClass(ChatHisEntityDao.class);
    }

    public DaoSession newSession() {
        // With the Session identity scope, repeated loads of the same key within one session
        // return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; a schema change drops and recreates them, losing the
     * stored history.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            // The version given here is compared with the one stored in the database file; a
            // higher value triggers onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
