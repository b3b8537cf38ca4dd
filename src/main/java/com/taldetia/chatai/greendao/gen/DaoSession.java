/*
 * Builds the session's single DAO. It clones the ChatHisEntityDao configuration from the map and
 * gives the clone an identity scope of the requested type. It then creates the DAO on that clone
 * and registers it under ChatHisEntity, so generic session calls can find it.
 */
package com.taldetia.chatai.greendao.gen;

import com.taldetia.chatai.entity.ChatHisEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatHisEntityDaoConfig;

    private final ChatHisEntityDao chatHisEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same config map.
        chatHisEntityDaoConfig = daoConfigMap.get(ChatHisEntityDao.class).clone();
        chatHisEntityDaoConfig.initIdentityScope(type);

        chatHisEntityDao = new ChatHisEntityDao(chatHisEntityDaoConfig, this);

        registerDao(ChatHisEntity.class, chatHisEntityDao);
    }
    
    /**
     * Empties only the cached entity identities; the DAO and the database stay usable.
     */
    public void clear() {
        chatHisEntityDaoConfig.clearIdentityScope();
    }

    public ChatHisEntityDao getChatHisEntityDao() {
        return chatHisEntityDao;
    }

}
