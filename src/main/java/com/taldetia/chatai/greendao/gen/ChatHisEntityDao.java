/*
 * Maps ChatHisEntity objects to rows of CHAT_HIS_ENTITY for greenDAO. createTable defines the
 * columns, and bindValues writes an entity into an insert or update statement. readEntity rebuilds
 * an entity from a cursor. Both directions follow the column order given by Properties: a column's
 * bind slot is its ordinal plus one, and its cursor index is offset plus its ordinal. The id is
 * the row key; an insert without one gets it from SQLite, and updateKeyAfterInsert copies it back
 * onto the object.
 */
package com.taldetia.chatai.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetia.chatai.entity.ChatHisEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_HIS_ENTITY": one row per chat message, keyed by the entity's id.
 */
public class ChatHisEntityDao extends AbstractDao<ChatHisEntity, Long> {

    public static final String TABLENAME = "CHAT_HIS_ENTITY";

    /**
     * Columns of the table, in the order readEntity reads them.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, kept in the _id column. These Property objects are also
         * what greenDAO queries use to name columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionType = new Property(2, String.class, "questionType", false, "QUESTION_TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * The three boolean columns are declared NOT NULL and hold 1 for true and 0 for false.
         */
        public final static Property IsSucSend = new Property(4, boolean.class, "isSucSend", false, "IS_SUC_SEND");
        public final static Property IsOwner = new Property(5, boolean.class, "isOwner", false, "IS_OWNER");
        public final static Property ShowOperator = new Property(6, boolean.class, "showOperator", false, "SHOW_OPERATOR");
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
    }

    public ChatHisEntityDao(DaoConfig config) {
        super(config);
    }

    public ChatHisEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never hands out the id of a deleted row again, so ids only
        // grow.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_HIS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"QUESTION_ID\" TEXT," +
                "\"QUESTION_TYPE\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"IS_SUC_SEND\" INTEGER NOT NULL ," +
                "\"IS_OWNER\" INTEGER NOT NULL ," +
                "\"SHOW_OPERATOR\" INTEGER NOT NULL ," +
                "\"TIME\" INTEGER);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_HIS_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatHisEntity entity) {
        // The statement is reused between entities. A null field below binds nothing, so without
        // clearing, its slot would keep the previous entity's value; after clearing it is bound as
        // NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 as NULL, so on insert SQLite assigns the next key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        String questionType = entity.getQuestionType();
        if (questionType != null) {
            stmt.bindString(3, questionType);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // The booleans are always bound. For example, isSucSend true puts 1 into slot 5, and false
        // puts 0.
        stmt.bindLong(5, entity.getIsSucSend() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsOwner() ? 1L : 0L);
        stmt.bindLong(7, entity.getShowOperator() ? 1L : 0L);
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatHisEntity entity) {
        // Wraps the platform statement so both overloads share one binding routine and one column
        // order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row: 0 for a plain load, and
        // more when its columns follow another table's.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public ChatHisEntity readEntity(Cursor cursor, int offset) {
        ChatHisEntity entity = new ChatHisEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatHisEntity entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean. These columns can't be
        // NULL, so no isNull check is needed.
        entity.setIsSucSend(cursor.getShort(offset + 4) != 0);
        entity.setIsOwner(cursor.getShort(offset + 5) != 0);
        entity.setShowOperator(cursor.getShort(offset + 6) != 0);
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatHisEntity entity, long rowId) {
        // Copies the id SQLite chose onto the entity, so the same object can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatHisEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatHisEntity entity) {
        // Unlike getKey, this requires a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
