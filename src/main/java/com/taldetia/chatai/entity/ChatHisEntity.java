/*
 * Holds one chat history message (its id, question fields, text, three flags and a time) and
 * flattens it into an Android Parcel. writeToParcel writes eight values in a fixed order. The
 * Parcel constructor, which CREATOR uses, and readFromParcel both read them back in that same
 * order, so adding or reordering a field in one of these places needs the same change in all
 * three. SEND and RECEIVE are row type codes that ChatMsgAdapter picks from isOwner.
 */
package com.taldetia.chatai.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatHisEntity implements Parcelable {
    /**
     * Boxed, so it can be null; writeValue and readValue carry a null through the parcel.
     */
    private Long id;
    private String questionId;
    private String questionType;
    private String content;
    private boolean isSucSend;
    private boolean isOwner;
    private boolean showOperator;
    private Long time;
    /**
     * Parcelable serialization begin
     * <p>
     * 1、class 实现 Parcelable 接口
     * 2、实现 ** describeContents **
     * 3、实现 ** writeToParcel **
     * 4、添加 ** public static final Parcelable.Creator CREATOR **用来解序列化对象，要求线程安全
     * 5、增加 ** protected() 构造方法**
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
    /**
     * Row type codes: ChatMsgAdapter maps isOwner true to SEND and false to RECEIVE.
     */
    public static final int SEND = 1;
    public static final int RECEIVE = 2;
    /**
     * The write order here must match the Parcel constructor and readFromParcel field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Longs go through writeValue so that a null id or time survives the round trip;
        // writeString also accepts null.
        dest.writeValue(this.id);
        dest.writeString(this.questionId);
        dest.writeString(this.questionType);
        dest.writeString(this.content);
        // Each boolean takes one byte, 1 for true and 0 for false; the readers treat any non-zero
        // byte as true.
        dest.writeByte(this.isSucSend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOwner ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showOperator ? (byte) 1 : (byte) 0);
        dest.writeValue(this.time);
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor,
     * overwriting every field.
     */
    public void readFromParcel(Parcel source) {
        // The class loader lets readValue rebuild the boxed Long. The cast throws if the value at
        // this position is not a Long, which happens when the write and read orders drift apart.
        this.id = (Long) source.readValue(Long.class.getClassLoader());
        this.questionId = source.readString();
        this.questionType = source.readString();
        this.content = source.readString();
        this.isSucSend = source.readByte() != 0;
        this.isOwner = source.readByte() != 0;
        this.showOperator = source.readByte() != 0;
        this.time = (Long) source.readValue(Long.class.getClassLoader());
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return this.questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsSucSend() {
        return this.isSucSend;
    }

    public void setIsSucSend(boolean isSucSend) {
        this.isSucSend = isSucSend;
    }

    public boolean getIsOwner() {
        return this.isOwner;
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public boolean getShowOperator() {
        return this.showOperator;
    }

    public void setShowOperator(boolean showOperator) {
        this.showOperator = showOperator;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    /**
     * Leaves id and time null and all three flags false.
     */
    public ChatHisEntity() {
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's read sequence, so both must change together
     * with writeToParcel.
     */
    protected ChatHisEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.questionId = in.readString();
        this.questionType = in.readString();
        this.content = in.readString();
        this.isSucSend = in.readByte() != 0;
        this.isOwner = in.readByte() != 0;
        this.showOperator = in.readByte() != 0;
        this.time = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Rebuilds entities when a parcel holding them is unpacked, for example from an Intent or
     * Bundle.
     */
    public static final Parcelable.Creator<ChatHisEntity> CREATOR = new Parcelable.Creator<ChatHisEntity>() {
        @Override
        public ChatHisEntity createFromParcel(Parcel source) {
            return new ChatHisEntity(source);
        }

        @Override
        public ChatHisEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcelable array
            // machinery then fills.
            return new ChatHisEntity[size];
        }
    };

    /**
     * Sets all eight fields directly, with arguments in the same order as the parcel layout.
     */
    public ChatHisEntity(Long id, String questionId, String questionType,
                         String content, boolean isSucSend, boolean isOwner,
                         boolean showOperator, Long time) {
        this.id = id;
        this.questionId = questionId;
        this.questionType = questionType;
        this.content = content;
        this.isSucSend = isSucSend;
        this.isOwner = isOwner;
        this.showOperator = showOperator;
        this.time = time;
    }


}
