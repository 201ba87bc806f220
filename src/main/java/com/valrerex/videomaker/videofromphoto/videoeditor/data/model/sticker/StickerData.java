/*
 * Holds one sticker category as Gson reads it from JSON, plus local fields for download state and
 * storage paths. Every member is a plain getter or setter with no checks. Annotated fields take
 * the JSON keys named in their annotations. Unannotated fields match keys by their own names, so
 * each keeps its initial value when the JSON lacks that key.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.sticker;

import com.google.gson.annotations.SerializedName;

public class StickerData {

    /**
     * The ids and flags are boxed, so each is null when its key is missing from the JSON.
     */
    @SerializedName("idCateSticker")
    private Integer idCateSticker;
    @SerializedName("idBegin")
    private Integer idBegin;
    @SerializedName("idEnd")
    private Integer idEnd;
    /**
     * The Boolean getters return these as they are, so unboxing an absent flag throws
     * NullPointerException.
     */
    @SerializedName("isFree")
    private Boolean isFree;
    @SerializedName("isPro")
    private Boolean isPro;
    @SerializedName("isReward")
    private Boolean isReward;
    @SerializedName("nameCateSticker")
    private String nameCateSticker;
    @SerializedName("thumbCateSticker")
    private String thumbCateSticker;
    @SerializedName("imgType")
    private String imgType;
    @SerializedName("zipFile")
    private String zipFile;
    /**
     * These JSON keys begin with a digit, which a Java identifier cannot, so the field names add
     * an underscore and the annotation maps them back.
     */
    @SerializedName("100thumb")
    private String _100thumb;
    @SerializedName("200original")
    private String _200original;
    /**
     * Fields from here on have no annotation and start with non-null defaults, so callers can read
     * them before anything sets them.
     */
    private long timeCreate = 0L;
    private boolean isDownload = false;
    private String path = "";
    private String pathItem = "";
    private int countItem = 0;

    public String get100thumb() {
        return _100thumb;
    }

    public String get200original() {
        return _200original;
    }

    public int getCountItem() {
        return countItem;
    }

    public Integer getIdBegin() {
        return idBegin;
    }

    public Integer getIdCateSticker() {
        return idCateSticker;
    }

    public Integer getIdEnd() {
        return idEnd;
    }

    public String getImgType() {
        return imgType;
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

    public String getNameCateSticker() {
        return nameCateSticker;
    }

    public String getPath() {
        return path;
    }

    public String getPathItem() {
        return pathItem;
    }

    public String getThumbCateSticker() {
        return thumbCateSticker;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public String getZipFile() {
        return zipFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    /**
     * The setters for the digit-led keys keep the digit in their names, matching get100thumb and
     * get200original.
     */
    public void set100thumb(String _100thumb) {
        this._100thumb = _100thumb;
    }

    public void set200original(String _200original) {
        this._200original = _200original;
    }

    public void setCountItem(int countItem) {
        this.countItem = countItem;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setIdBegin(Integer idBegin) {
        this.idBegin = idBegin;
    }

    public void setIdCateSticker(Integer idCateSticker) {
        this.idCateSticker = idCateSticker;
    }

    public void setIdEnd(Integer idEnd) {
        this.idEnd = idEnd;
    }

    public void setImgType(String imgType) {
        this.imgType = imgType;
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

    public void setNameCateSticker(String nameCateSticker) {
        this.nameCateSticker = nameCateSticker;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathItem(String pathItem) {
        this.pathItem = pathItem;
    }

    public void setThumbCateSticker(String thumbCateSticker) {
        this.thumbCateSticker = thumbCateSticker;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }
}
