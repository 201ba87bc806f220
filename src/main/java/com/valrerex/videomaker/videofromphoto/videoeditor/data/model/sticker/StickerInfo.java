/*
 * Top-level wrapper that Gson fills from a JSON document holding a list of sticker categories
 * together with its root URL, version and last-modified strings.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.sticker;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StickerInfo {

    /**
     * Starts as null and stays null if the JSON has no data key, so getData can return null rather
     * than an empty list.
     */
    @SerializedName("data")
    private List<StickerData> data = null;
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("urlRoot")
    private String urlRoot;
    @SerializedName("version")
    private String version;

    public List<StickerData> getData() {
        return data;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getUrlRoot() {
        return urlRoot;
    }

    public String getVersion() {
        return version;
    }

    public void setData(List<StickerData> data) {
        this.data = data;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setUrlRoot(String urlRoot) {
        this.urlRoot = urlRoot;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
