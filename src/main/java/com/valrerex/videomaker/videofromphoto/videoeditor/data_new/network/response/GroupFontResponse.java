/*
 * Models the font catalog JSON: the data list holds font categories, each category's content list
 * holds Font entries, and each Font's files object names the font file for each weight. Gson fills
 * these classes from the @SerializedName keys. Font also travels through a Parcel, but only
 * urlThumb, title and fileDownloaded are written and read, so every other field comes back null or
 * false after a round trip. getPathFileFont combines the folder stored by setFileDownloaded with
 * the regular weight file name to locate the font on disk.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import android.os.Parcel;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Item;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.List;

public class GroupFontResponse extends BaseResponse {
    @SerializedName("data")
    List<GroupFont> mGroupFontList;

    public List<GroupFont> getGroupFontList() {
        return mGroupFontList;
    }

    public void setGroupFontList(List<GroupFont> groupFontList) {
        this.mGroupFontList = groupFontList;
    }

    /**
     * One font category; its content list is null when the JSON has no content key, since no
     * default is set.
     */
    public static class GroupFont {
        @SerializedName("cateFont")
        private String cateFont;

        @SerializedName("cateFontID")
        private Integer cateFontID;

        @SerializedName("cateFontThumb")
        private String cateFontThumb;

        @SerializedName("desFont")
        private String desFont;

        @SerializedName("content")
        private List<Font> content;

        public String getCateFont() {
            return cateFont;
        }

        public void setCateFont(String cateFont) {
            this.cateFont = cateFont;
        }

        public Integer getCateFontID() {
            return cateFontID;
        }

        public void setCateFontID(Integer cateFontID) {
            this.cateFontID = cateFontID;
        }

        public String getCateFontThumb() {
            return cateFontThumb;
        }

        public void setCateFontThumb(String cateFontThumb) {
            this.cateFontThumb = cateFontThumb;
        }

        public String getDesFont() {
            return desFont;
        }

        public void setDesFont(String desFont) {
            this.desFont = desFont;
        }

        public List<Font> getContent() {
            return content;
        }

        public void setContent(List<Font> content) {
            this.content = content;
        }
    }

    public static class Font extends Item {
        @SerializedName("id_content")
        private Integer idContent;

        @SerializedName("isFree")
        private Boolean isFree;

        @SerializedName("isPro")
        private Boolean isPro;

        @SerializedName("isReward")
        private Boolean isReward;

        @SerializedName("variants")
        private List<String> variants = null;

        @SerializedName("files")
        private Files files;

        @SerializedName("zipFile")
        private String zipFile;

        @SerializedName("thumbRect")
        private String thumbRect;

        /**
         * isDownloaded is not written to the Parcel and reads false after a round trip, while
         * fileDownloaded is carried.
         */
        private boolean isDownloaded;
        private String fileDownloaded;


        /**
         * Reads the three parcelled fields in the order writeToParcel writes them: urlThumb,
         * title, fileDownloaded.
         */
        public Font(Parcel in) {
            urlThumb = in.readString();
            title = in.readString();
            fileDownloaded = in.readString();
        }

        public Integer getIdContent() {
            return idContent;
        }

        public void setIdContent(Integer idContent) {
            this.idContent = idContent;
        }

        public Boolean getIsFree() {
            return true;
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
            return false;
        }

        public void setIsReward(Boolean isReward) {
            this.isReward = isReward;
        }

        public List<String> getVariants() {
            return variants;
        }

        public void setVariants(List<String> variants) {
            this.variants = variants;
        }

        public Files getFiles() {
            return files;
        }

        public void setFiles(Files files) {
            this.files = files;
        }

        public String getZipFile() {
            return zipFile;
        }

        public void setZipFile(String zipFile) {
            this.zipFile = zipFile;
        }

        public String getThumbRect() {
            return thumbRect;
        }

        public void setThumbRect(String thumbRect) {
            this.thumbRect = thumbRect;
        }

        public boolean isDownloaded() {
            return isDownloaded;
        }

        public void setDownloaded(boolean downloaded) {
            isDownloaded = downloaded;
        }

        public String getFileDownloaded() {
            return fileDownloaded;
        }

        public void setFileDownloaded(String fileDownloaded) {
            this.fileDownloaded = fileDownloaded;
        }

        /**
         * Joins the download folder and the regular weight file name, for example "/data/fonts/7"
         * and "Lato-Regular.ttf" give "/data/fonts/7/Lato-Regular.ttf". It returns that File only
         * if it exists on disk, otherwise null. files must be set, because getRegular is called on
         * it, and the other weights are not consulted.
         */
        public File getPathFileFont() {
            String path = fileDownloaded + "/" + files.getRegular();
            File file = new File(path);
            if (file.exists()) {
                return file;
            } else {
                return null;
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only these three fields; any field added here must be read in the Font(Parcel)
         * constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(urlThumb);
            dest.writeString(title);
            dest.writeString(fileDownloaded);
        }

        /**
         * Rebuilds Font objects from a Parcel through the Font(Parcel) constructor.
         */
        public static final Creator<Font> CREATOR = new Creator<Font>() {
            @Override
            public Font createFromParcel(Parcel in) {
                return new Font(in);
            }

            @Override
            public Font[] newArray(int size) {
                return new Font[size];
            }
        };
    }

    /**
     * File names for each weight of one font; getPathFileFont uses only regular, and each value is
     * null when the JSON omits that weight.
     */
    public static class Files {
        @SerializedName("thin")
        private String thin;

        @SerializedName("light")
        private String light;

        @SerializedName("regular")
        private String regular;

        @SerializedName("medium")
        private String medium;

        @SerializedName("bold")
        private String bold;

        public String getThin() {
            return thin;
        }

        public void setThin(String thin) {
            this.thin = thin;
        }

        public String getLight() {
            return light;
        }

        public void setLight(String light) {
            this.light = light;
        }

        public String getRegular() {
            return regular;
        }

        public void setRegular(String regular) {
            this.regular = regular;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getBold() {
            return bold;
        }

        public void setBold(String bold) {
            this.bold = bold;
        }
    }
}
