/*
 * Sticker pack that reports the STICKER item type and parcels its fields in its own order, with
 * urlZip after the flag bytes rather than beside urlThumb as in the other packs. Only the asset
 * flag keeps the three-way null, true, false encoding, and the other flags are stored as one or
 * zero. The constructor taking a Parcel and writeToParcel must keep the same order.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;

public class GroupSticker extends GroupItem {
    public GroupSticker() {
    }

    @Override
    public ItemType getItemType() {
        return ItemType.STICKER;
    }

    public GroupSticker(Parcel in) {
        eventId = in.readInt();
        eventName = in.readString();
        urlThumb = in.readString();
        byte isAssetVal = in.readByte();
        isAsset = isAssetVal == 0 ? null : isAssetVal == 1;
        // These flags come back non-null: a pro, free or reward flag that was null when written
        // reads as true.
        isPro = in.readByte() != 0;
        isFree = in.readByte() != 0;
        isAdReward = in.readByte() != 0;
        urlZip = in.readString();
        isDownloaded = in.readByte() != 0;
        timeCreate = in.readString();
        listItem = in.createTypedArrayList(GroupStickerResponse.Sticker.CREATOR);
        rootUrl = in.readString();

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
        // Same encoding as the other packs: 0 for null, 1 for true, 2 for false.
        dest.writeByte((byte) (isAsset == null ? 0 : isAsset ? 1 : 2));
        dest.writeByte((byte) (isPro == null || isPro ? 1 : 0));
        dest.writeByte((byte) (isFree == null || isFree ? 1 : 0));
        dest.writeByte((byte) (isAdReward == null || isAdReward ? 1 : 0));
        dest.writeString(urlZip);
        // isDownloaded is unboxed here, so it must be set before the pack is parceled.
        dest.writeByte((byte) (isDownloaded ? 1 : 0));
        dest.writeString(timeCreate);
        dest.writeTypedList(listItem);
        dest.writeString(rootUrl);

        if (size == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(size);
        }
    }

    public static final Parcelable.Creator<GroupSticker> CREATOR = new Parcelable.Creator<GroupSticker>() {
        @Override
        public GroupSticker createFromParcel(Parcel in) {
            return new GroupSticker(in);
        }

        @Override
        public GroupSticker[] newArray(int size) {
            return new GroupSticker[size];
        }
    };

    /** The pack's stickers. */
    @Override
    public java.util.List<GroupStickerResponse.Sticker> getListItem() {
        return listItem;
    }
}
