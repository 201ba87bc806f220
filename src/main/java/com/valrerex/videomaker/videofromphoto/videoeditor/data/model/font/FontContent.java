/*
 * Holds one font entry. Gson fills the fields tagged with @SerializedName from the catalogue JSON.
 * The untagged fields describe the font's copy on the device and start at false, 0 or empty
 * strings. FontHelper builds these objects from scanned folders, and FontContentConverter turns
 * lists of them into JSON text and back. Gson also writes untagged, non-transient fields under
 * their Java names, so the local state survives that round trip.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FontContent {
    /**
     * These boxed fields stay null when a key is missing from the JSON, so a caller that unboxes
     * getIsFree, getIsPro or getIsReward must check for null first.
     */
    @SerializedName("id_content")
    private Integer idContent;

    @SerializedName("isFree")
    private Boolean isFree;

    @SerializedName("isPro")
    private Boolean isPro;

    @SerializedName("isReward")
    private Boolean isReward;

    @SerializedName("variants")
    private List<String> variants;

    @SerializedName("thumbRect")
    private String thumbRect;

    @SerializedName("urlThumb")
    private String urlThumb;

    @SerializedName("title")
    private String title;


    @SerializedName("zipFile")
    private String zipFile;


    /**
     * Local state that is not in the catalogue JSON. The class has a no-argument constructor, so
     * Gson keeps these initial values when the JSON lacks the keys, and a freshly parsed entry
     * reads as not downloaded, category 0, time 0.
     */
    private boolean isDownload = false;
    private int idFontCate = 0;
    private long lastUpdate = 0;


    /**
     * Absolute paths on the device, where empty means not set. FontHelper sets pathFolderFont for
     * every folder it scans, but sets pathFile and pathFileThumbLocal only when it finds a
     * .ttf/.otf or .png file there.
     */
    private String pathFile = "";
    private String pathFileThumbLocal = "";
    private String pathFolderFont = "";


    public Integer getIdContent() {
        return idContent;
    }

    public int getIdFontCate() {
        return idFontCate;
    }

    public Boolean getIsFree() {
        return isFree;
    }

    public Boolean getIsPro() {
        return isPro;
    }

    public Boolean getIsReward() {
        return isReward;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getPathFile() {
        return pathFile;
    }

    public String getPathFileThumbLocal() {
        return pathFileThumbLocal;
    }

    public String getPathFolderFont() {
        return pathFolderFont;
    }

    public String getThumbRect() {
        return thumbRect;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public List<String> getVariants() {
        return variants;
    }

    public String getZipFile() {
        return zipFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setIdContent(Integer idContent) {
        this.idContent = idContent;
    }

    public void setIdFontCate(int idFontCate) {
        this.idFontCate = idFontCate;
    }

    public void setIsFree(Boolean isFree) {
        this.isFree = isFree;
    }

    public void setIsPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public void setIsReward(Boolean isReward) {
        this.isReward = isReward;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public void setPathFileThumbLocal(String pathFileThumbLocal) {
        this.pathFileThumbLocal = pathFileThumbLocal;
    }

    public void setPathFolderFont(String pathFolderFont) {
        this.pathFolderFont = pathFolderFont;
    }

    public void setThumbRect(String thumbRect) {
        this.thumbRect = thumbRect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public void setVariants(List<String> variants) {
        this.variants = variants;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }
}
