/*
 * Frame pack that reports the FRAME item type and parcels the same fields, in the same order, as
 * the font pack, with frames as its items. It then writes an optional size at the end. The
 * constructor taking a Parcel and writeToParcel must stay in step field by field, or every later
 * read shifts.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupFrame extends GroupItem {
    public GroupFrame() {
    }

    @Override
    public ItemType getItemType() {
        return ItemType.FRAME;
    }

    public GroupFrame(Parcel in) {
        eventId = in.readInt();
        eventName = in.readString();
        urlThumb = in.readString();
        urlZip = in.readString();
        byte isAssetVal = in.readByte();
        isAsset = isAssetVal == 0 ? null : isAssetVal == 1;
        byte isProVal = in.readByte();
        isPro = isProVal == 0 ? null : isProVal == 1;
        byte isFreeVal = in.readByte();
        isFree = isFreeVal == 0 ? null : isFreeVal == 1;
        byte isAdRewardVal = in.readByte();
        isAdReward = isAdRewardVal == 0 ? null : isAdRewardVal == 1;
        byte isDownloadedVal = in.readByte();
        isDownloaded = isDownloadedVal == 0 ? null : isDownloadedVal == 1;
        timeCreate = in.readString();
        // Each frame is rebuilt through Frame.CREATOR, whose own flag encoding turns a null pro,
        // free or reward flag into true.
        listItem = in.createTypedArrayList(Frame.CREATOR);
        rootUrl = in.readString();

        // One presence byte comes first, and the long is read only when that byte is non-zero, so
        // a null size takes one byte and a set size takes nine.
        size = in.readByte() == 0 ? null : in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(eventId);
        dest.writeString(eventName);
        dest.writeString(urlThumb);
        dest.writeString(urlZip);
        // Nullable booleans: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (isAsset == null ? 0 : isAsset ? 1 : 2));
        dest.writeByte((byte) (isPro == null ? 0 : isPro ? 1 : 2));
        dest.writeByte((byte) (isFree == null ? 0 : isFree ? 1 : 2));
        dest.writeByte((byte) (isAdReward == null ? 0 : isAdReward ? 1 : 2));
        dest.writeByte((byte) (isDownloaded == null ? 0 : isDownloaded ? 1 : 2));
        dest.writeString(timeCreate);
        dest.writeTypedList(listItem);
        dest.writeString(rootUrl);

        // For example, a size of 2048 is written as byte 1 followed by the long 2048 and reads
        // back as 2048, while a null size is the single byte 0.
        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(size);
        }
    }

    public static final Parcelable.Creator<GroupFrame> CREATOR = new Parcelable.Creator<GroupFrame>() {
        @Override
        public GroupFrame createFromParcel(Parcel in) {
            return new GroupFrame(in);
        }

        @Override
        public GroupFrame[] newArray(int size) {
            return new GroupFrame[size];
        }
    };

    /** The pack's items, read as frames. */
    @Override
    public java.util.List<Frame> getListItem() {
        return listItem;
    }
}
