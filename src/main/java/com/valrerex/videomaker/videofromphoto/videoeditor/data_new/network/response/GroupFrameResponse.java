/*
 * Models the frame catalog JSON: the data list holds FrameResponse groups, each with access flags,
 * thumbnail and zip URLs, and a content list of Frame entities that Gson builds from the same
 * response.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupFrameResponse extends BaseResponse {
    @SerializedName("data")
    List<FrameResponse> listData;

    public List<FrameResponse> getListData() {
        return listData;
    }

    public void setListData(List<FrameResponse> listData) {
        this.listData = listData;
    }

    /**
     * A non-static inner class, so creating one from Java code needs an enclosing
     * GroupFrameResponse, as in outer.new FrameResponse().
     */
    public class FrameResponse {
        @SerializedName("eventId")
        private Integer eventId;

        @SerializedName("eventName")
        private String eventName;

        /**
         * These are nullable Booleans, each null when its key is missing, so callers must check
         * before unboxing or a NullPointerException is thrown.
         */
        @SerializedName("isFree")
        private Boolean isFree;

        @SerializedName("isPro")
        private Boolean isPro;

        @SerializedName("isReward")
        private Boolean isReward;

        @SerializedName("urlThumb")
        private String urlThumb;

        @SerializedName("urlZip")
        private String urlZip;

        /**
         * The JSON key is content, but the accessors are named getFrames and setFrames; the list
         * stays null when the key is absent.
         */
        @SerializedName("content")
        private List<Frame> content = null;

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

        public Boolean getIsFree() {
            return isFree;
        }

        public void setIsFree(Boolean isFree) {
            this.isFree = isFree;
        }

        public Boolean getIsPro() {
            return isPro;
        }

        public void setIsPro(Boolean isPro) {
            this.isPro = isPro;
        }

        public Boolean getIsReward() {
            return isReward;
        }

        public void setIsReward(Boolean isReward) {
            this.isReward = isReward;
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

        public List<Frame> getFrames() {
            return content;
        }

        public void setFrames(List<Frame> content) {
            this.content = content;
        }
    }
}
