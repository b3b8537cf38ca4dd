/*
 * Holds the process-wide greenDAO database "ai_helper". The eagerly created instance must get a
 * Context through init before getDaoMaster or getDaoSession first runs, because the master is
 * built lazily from that Context. The master and session are static and cached, so all callers
 * share one session until closeConnection clears its identity scope and drops it. After that, the
 * next getDaoSession builds a fresh session from the cached master.
 */
package com.taldetia.chatai.greendao;

import android.content.Context;

import com.taldetia.chatai.greendao.gen.DaoMaster;
import com.taldetia.chatai.greendao.gen.DaoSession;

public class DBManager {
    private static final String DB_NAME = "ai_helper";
    private static DaoMaster mDaoMaster;
    private static DaoSession daoSession;
    private static DaoMaster.DevOpenHelper devOpenHelper;
    /**
     * DBManager单例
     */
    private static volatile DBManager dbManager = new DBManager();
    /**
     * 上下文
     */
    private Context mContext;

    public static DBManager getDbManager() {
        return dbManager;
    }
    public void init(Context context){
        this.mContext = context;
    }

    public DaoMaster getDaoMaster() {
        if (mDaoMaster==null){
            DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
            mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (daoSession==null){
            if (mDaoMaster==null){
                mDaoMaster = getDaoMaster();
            }
            daoSession = mDaoMaster.newSession();
        }
        return daoSession;
    }
    public void closeConnection() {
        if (devOpenHelper != null) {
            devOpenHelper.close();
            devOpenHelper = null;
        }
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }
}
