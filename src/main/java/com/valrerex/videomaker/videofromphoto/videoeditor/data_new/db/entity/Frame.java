package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Frame extends Item {

    /**
     * The JSON key "id_content" fills this field.
     */
    @SerializedName("id_content")
    int id;

    @SerializedName("isPro")
    Boolean isPro;

    @SerializedName("isFree")
    Boolean isFree;

    @SerializedName("isReward")
    Boolean isReward;

    @SerializedName("urlOriginal")
    String urlOriginal;

    private Boolean downloaded;

    private Boolean isAsset;

    public Frame() {
    }

    /**
     * Replaces a null flag with false and stores it, so this getter changes the field on first
     * read.
     */
    public Boolean getAsset() {
        if (isAsset == null) isAsset = false;
        return isAsset;
    }

    public Boolean getDownloaded() {
        // Maps null to false without storing it, so the field itself can stay null.
        return downloaded == null ? false : downloaded;
    }

    public Boolean getFree() {
        return true;
    }

    public int getId() {
        return id;
    }

    public Boolean getPro() {
        return isPro;
    }

    public Boolean getReward() {
        return isReward;
    }

    public String getUrlOriginal() {
        return urlOriginal;
    }

    public void setAsset(Boolean asset) {
        isAsset = asset;
    }

    public void setDownloaded(Boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPro(Boolean pro) {
        isPro = pro;
    }

    public void setReward(Boolean reward) {
        isReward = reward;
    }

    public void setUrlOriginal(String urlOriginal) {
        this.urlOriginal = urlOriginal;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later value.
     */
    public Frame(Parcel in) {
        id = in.readInt();
        this.urlThumb = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.urlOriginal = in.readString();
        // Every flag is rebuilt as non-null. A pro, free or reward flag that was null when written
        // comes back true; a null downloaded or asset flag comes back false.
        this.isPro = in.readByte() != 0;
        this.isFree = in.readByte() != 0;
        this.isReward = in.readByte() != 0;
        this.downloaded = in.readByte() != 0;
        this.isAsset = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(this.urlThumb);
        parcel.writeString(this.title);
        parcel.writeString(this.name);
        parcel.writeString(this.urlOriginal);
        // A null pro, free or reward flag is written as 1, the same as true. For example, isPro ==
        // null becomes 1 here and reads back as true. A null downloaded or asset flag is written
        // as 0, so a frame whose file was never fetched does not come back as downloaded.
        parcel.writeByte((byte) (isPro == null || isPro ? 1 : 0));
        parcel.writeByte((byte) (isFree == null || isFree ? 1 : 0));
        parcel.writeByte((byte) (isReward == null || isReward ? 1 : 0));
        parcel.writeByte((byte) (downloaded != null && downloaded ? 1 : 0));
        parcel.writeByte((byte) (isAsset != null && isAsset ? 1 : 0));
    }

    public static final Parcelable.Creator<Frame> CREATOR = new Parcelable.Creator<Frame>() {
        @Override
        public Frame createFromParcel(Parcel source) {
            return new Frame(source);
        }

        @Override
        public Frame[] newArray(int size) {
            return new Frame[size];
        }
    };
}
