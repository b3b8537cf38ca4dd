/*
 * Lazily creates one shared store that wraps the chat history DAO from DBManager's session in a
 * CommonDaoUtils for ChatHisEntity. Constructing it opens the database, so DBManager.init must
 * have been called first.
 */
package com.taldetia.chatai.greendao;

import com.taldetia.chatai.entity.ChatHisEntity;

public class DaoUtilsStore {

    private static DaoUtilsStore daoUtilsStore;
    private CommonDaoUtils<ChatHisEntity> chatHisEntityCommonDaoUtils;

    public static DaoUtilsStore getDaoUtilsStore() {
        if (daoUtilsStore == null) {
            daoUtilsStore = new DaoUtilsStore();
        }
        return daoUtilsStore;
    }

    public DaoUtilsStore() {
        chatHisEntityCommonDaoUtils = new CommonDaoUtils<>(ChatHisEntity.class, DBManager.getDbManager().getDaoSession().getChatHisEntityDao());
    }

    public CommonDaoUtils<ChatHisEntity> getChatHisEntityDaoUtils() {
        return chatHisEntityCommonDaoUtils;
    }

}
