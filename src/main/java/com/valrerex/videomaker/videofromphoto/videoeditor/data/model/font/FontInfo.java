/*
 * The top level of the font catalogue JSON as parsed by Gson: a version string, a lastModified
 * string, a root URL, and the list of FontData categories.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FontInfo {

    @SerializedName("version")
    private String version;
    @SerializedName("lastModified")
    private String lastModified;
    @SerializedName("urlRoot")
    private String urlRoot;
    /**
     * Left null when the JSON has no data key, so a caller must check it before use.
     */
    @SerializedName("data")
    private List<FontData> data = null;

    public List<FontData> getData() {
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

    public void setData(List<FontData> data) {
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
