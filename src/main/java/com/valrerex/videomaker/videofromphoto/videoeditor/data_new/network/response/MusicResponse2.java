/*
 * Models the music catalog JSON: the data list holds albums, and each album's tracks array is
 * parsed straight into Music entities through their @SerializedName fields, with lastModified,
 * urlRoot and version inherited from BaseResponse.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicResponse2 extends BaseResponse {
    @SerializedName("data")
    private List<MusicGroupResponse> data;

    public List<MusicGroupResponse> getData() {
        return data;
    }

    public void setData(List<MusicGroupResponse> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one from Java code needs an enclosing MusicResponse2
     * instance.
     */
    public class MusicGroupResponse {

        @SerializedName("albumID")
        private Integer albumID;

        @SerializedName("albumName")
        private String albumName;

        @SerializedName("albumDesc")
        private String albumDesc;

        @SerializedName("albumCover")
        private String albumCover;

        /**
         * Nullable, so getIsGone returns null when the key is missing and unboxing it directly
         * throws NullPointerException.
         */
        @SerializedName("isGone")
        private Boolean isGone;

        /**
         * numberTracks is read from the JSON as given; nothing here compares it with the size of
         * musicList, so the two can differ.
         */
        @SerializedName("numberTracks")
        private Integer numberTracks;

        /**
         * Maps the JSON key tracks; the list stays null, not empty, when the key is absent, so
         * check for null before iterating.
         */
        @SerializedName("tracks")
        private List<Music> musicList = null;

        public Integer getAlbumID() {
            return albumID;
        }

        public void setAlbumID(Integer albumID) {
            this.albumID = albumID;
        }

        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public String getAlbumDesc() {
            return albumDesc;
        }

        public void setAlbumDesc(String albumDesc) {
            this.albumDesc = albumDesc;
        }

        public String getAlbumCover() {
            return albumCover;
        }

        public void setAlbumCover(String albumCover) {
            this.albumCover = albumCover;
        }

        public Boolean getIsGone() {
            return isGone;
        }

        public void setIsGone(Boolean isGone) {
            this.isGone = isGone;
        }

        public Integer getNumberTracks() {
            return numberTracks;
        }

        public void setNumberTracks(Integer numberTracks) {
            this.numberTracks = numberTracks;
        }

        public List<Music> getMusicList() {
            return musicList;
        }

        public void setMusicList(List<Music> musicList) {
            this.musicList = musicList;
        }
    }
}
