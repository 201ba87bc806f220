/*
 * Models the sticker catalog JSON: the data list holds StickerResponse groups, each with access
 * flags, size, icon, thumbnail and zip URLs, and a content list of Sticker items. Sticker builds
 * on Item and also moves through a Parcel. The Parcel carries only title, urlThumb and name, so
 * isFromAsset returns to its default false after a round trip.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import android.os.Parcel;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupStickerResponse extends BaseResponse {
    @SerializedName("data")
    List<StickerResponse> mList;

    public List<StickerResponse> getList() {
        return mList;
    }

    public void setList(List<StickerResponse> list) {
        this.mList = list;
    }

    /**
     * A static nested class, so Gson and Java code can create it without a GroupStickerResponse
     * instance.
     */
    public static class StickerResponse {
        @SerializedName("eventId")
        private Integer eventId;

        @SerializedName("eventName")
        private String eventName;

        @SerializedName("isFree")
        private Boolean isFree;

        /**
         * The JSON key isReward lands in isAdReward, which is read through getAdReward and
         * setAdReward; renaming the field leaves the key unchanged, but editing the annotation
         * changes it.
         */
        @SerializedName("isReward")
        private Boolean isAdReward;

        @SerializedName("isPro")
        private Boolean isPro;

        @SerializedName("size")
        private Integer size;

        @SerializedName("urlIcon")
        private String urlIcon;

        @SerializedName("urlThumb")
        private String urlThumb;

        @SerializedName("urlZip")
        private String urlZip;

        @SerializedName("content")
        private List<Sticker> content = null;

        public Integer getEventId() {
            return eventId;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        /**
         * These getters return the nullable Boolean as is, so null means the key was absent and
         * unboxing it throws NullPointerException.
         */
        public Boolean getFree() {
            return isFree;
        }

        public void setFree(Boolean free) {
            isFree = free;
        }

        public Boolean getAdReward() {
            return isAdReward;
        }

        public void setAdReward(Boolean adReward) {
            isAdReward = adReward;
        }

        public Boolean getPro() {
            return isPro;
        }

        public void setPro(Boolean pro) {
            isPro = pro;
        }

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public String getUrlIcon() {
            return urlIcon;
        }

        public void setUrlIcon(String urlIcon) {
            this.urlIcon = urlIcon;
        }

        public String getUrlThumb() {
            return urlThumb;
        }

        public void setUrlThumb(String urlThumb) {
            this.urlThumb = urlThumb;
        }

        public String getUrlZip() {
            return urlZip;
        }

        public void setUrlZip(String urlZip) {
            this.urlZip = urlZip;
        }

        public List<Sticker> getContent() {
            return content;
        }

        public void setContent(List<Sticker> content) {
            this.content = content;
        }
    }

    public static class Sticker extends Item {
        Boolean isFromAsset = false;

        /**
         * This no-argument constructor keeps the isFromAsset default when a Sticker is created
         * directly.
         */
        public Sticker() {
        }


        /**
         * Reads title, urlThumb and name in that order, matching writeToParcel exactly.
         */
        public Sticker(Parcel in) {
            title = in.readString();
            urlThumb = in.readString();
            name = in.readString();
        }

        public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
            @Override
            public Sticker createFromParcel(Parcel in) {
                return new Sticker(in);
            }

            @Override
            public Sticker[] newArray(int size) {
                return new Sticker[size];
            }
        };

        /**
         * Treats null as false, so setFromAsset(null) or a JSON null still yields false rather
         * than a null Boolean.
         */
        public Boolean isFromAsset() {
            if (isFromAsset == null) {
                return false;
            } else {
                return isFromAsset;
            }
        }

        public void setFromAsset(Boolean fromAsset) {
            isFromAsset = fromAsset;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only these three fields, in the order the Parcel constructor reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(urlThumb);
            dest.writeString(name);
        }
    }
}
