/*
 * Describes one frame. Gson fills the tagged fields from the frame catalogue JSON, and the
 * untagged fields hold local state: download and local flags, category, modification time, a
 * drawable int, a selection flag and a file path. The no-argument constructor serves Gson. The
 * seven-argument constructor copies only the JSON fields, and the full constructor sets every
 * field except isSelected.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.frame;

import com.google.gson.annotations.SerializedName;

public class FrameEntity {

    @SerializedName("idFrame")
    private Integer idFrame;
    @SerializedName("nameFrame")
    private String nameFrame;
    /**
     * Boxed flags are null when the key is absent from the JSON, so unboxing getIsFree, getIsPro
     * or getIsReward without a check throws NullPointerException.
     */
    @SerializedName("isFree")
    private Boolean isFree;
    @SerializedName("isPro")
    private Boolean isPro;
    @SerializedName("isReward")
    private Boolean isReward;
    @SerializedName("300FramePreview")
    private String _300FramePreview;
    @SerializedName("1080FrameRoot")
    private String _1080FrameRoot;

    /**
     * These defaults apply whenever a constructor or Gson leaves a field unset. No constructor
     * sets isSelected.
     */
    private boolean isDownload = false;
    private int idFrameCate = 0;
    private long lastUpdate = 0;
    private boolean isLocal = false;
    private int drawable = 0;
    private boolean isSelected = false;

    private String pathFile = "";


    public FrameEntity() {
    }

    /**
     * Sets every field except isSelected, which stays false.
     */
    public FrameEntity(int idFrameCate, Integer idFrame, String nameFrame, Boolean isFree, Boolean isPro, Boolean isReward, String _300FramePreview, String _1080FrameRoot, boolean isDownload, long lastUpdate, boolean isLocal, int drawable, String pathFile) {
        this.idFrameCate = idFrameCate;
        this.idFrame = idFrame;
        this.nameFrame = nameFrame;
        this.isFree = isFree;
        this.isPro = isPro;
        this.isReward = isReward;
        this._300FramePreview = _300FramePreview;
        this._1080FrameRoot = _1080FrameRoot;
        this.isDownload = isDownload;
        this.lastUpdate = lastUpdate;
        this.isLocal = isLocal;
        this.drawable = drawable;
        this.pathFile = pathFile;
    }

    /**
     * Copies only the seven JSON fields. idFrameCate, lastUpdate and drawable stay 0, isDownload,
     * isLocal and isSelected stay false, and pathFile stays empty.
     */
    public FrameEntity(Integer idFrame, String nameFrame, Boolean isFree, Boolean isPro, Boolean isReward, String _300FramePreview, String _1080FrameRoot) {
        this.idFrame = idFrame;
        this.nameFrame = nameFrame;
        this.isFree = isFree;
        this.isPro = isPro;
        this.isReward = isReward;
        this._300FramePreview = _300FramePreview;
        this._1080FrameRoot = _1080FrameRoot;

    }

    public String get1080FrameRoot() {
        return _1080FrameRoot;
    }

    public String get300FramePreview() {
        return _300FramePreview;
    }

    public int getDrawable() {
        return drawable;
    }

    public Integer getIdFrame() {
        return idFrame;
    }

    public int getIdFrameCate() {
        return idFrameCate;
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

    public String getNameFrame() {
        return nameFrame;
    }

    public String getPathFile() {
        return pathFile;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void set1080FrameRoot(String _1080FrameRoot) {
        this._1080FrameRoot = _1080FrameRoot;
    }

    public void set300FramePreview(String _300FramePreview) {
        this._300FramePreview = _300FramePreview;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setIdFrame(Integer idFrame) {
        this.idFrame = idFrame;
    }

    public void setIdFrameCate(int idFrameCate) {
        this.idFrameCate = idFrameCate;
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

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setNameFrame(String nameFrame) {
        this.nameFrame = nameFrame;
    }

    public void setPathFile(String pathFile) {
        this.pathFile = pathFile;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
