/*
 * Pairs an entity class with the greenDAO DAO, keyed by Long ids, that stores it. Both are fixed
 * at construction.
 */
package com.taldetia.chatai.greendao;

import org.greenrobot.greendao.AbstractDao;

/**
 * Holds one entity class together with the DAO that stores it.
 */
public class CommonDaoUtils<T> {

    private final Class<T> entityClass;
    private final AbstractDao<T, Long> entityDao;

    public CommonDaoUtils(Class<T> pEntityClass, AbstractDao<T, Long> pEntityDao) {
        this.entityClass = pEntityClass;
        this.entityDao = pEntityDao;
    }
}
