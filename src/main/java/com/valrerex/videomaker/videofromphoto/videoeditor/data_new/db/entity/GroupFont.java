/*
 * Font pack that reports the FONT item type and moves its fields through an Android Parcel. The
 * constructor taking a Parcel must read exactly the fields writeToParcel writes, in the same
 * order: the identity and URL strings, five flag bytes, the creation time, the typed font list and
 * the root URL. Moving or adding a field on one side only shifts every later read.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse;

public class GroupFont extends GroupItem {

    public GroupFont() {
    }

    @Override
    public ItemType getItemType() {
        return ItemType.FONT;
    }

    /**
     * Rebuilds a pack from bytes laid out by writeToParcel; the CREATOR below calls it.
     */
    public GroupFont(Parcel in) {
        eventId = in.readInt();
        eventName = in.readString();
        urlThumb = in.readString();
        urlZip = in.readString();
        byte isAssetVal = in.readByte();
        // Any byte other than 0 or 1 reads as false, so a stored false (2) comes back as false and
        // a stored null comes back as null.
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
        // Each element is rebuilt with the font type's own CREATOR, and a list written as null
        // comes back as null.
        listItem = in.createTypedArrayList(GroupFontResponse.Font.CREATOR);
        rootUrl = in.readString();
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

    }

    public static final Parcelable.Creator<GroupFont> CREATOR = new Parcelable.Creator<GroupFont>() {
        @Override
        public GroupFont createFromParcel(Parcel in) {
            return new GroupFont(in);
        }

        @Override
        public GroupFont[] newArray(int size) {
            return new GroupFont[size];
        }
    };

    /** The pack's items, read as fonts. */
    @Override
    public java.util.List<GroupFontResponse.Font> getListItem() {
        return listItem;
    }
}
