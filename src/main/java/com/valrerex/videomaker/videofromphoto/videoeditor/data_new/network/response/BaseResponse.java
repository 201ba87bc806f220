/*
 * Holds the top-level lastModified, urlRoot and version strings shared by the group and music
 * responses, which Gson fills from the matching JSON keys alongside each subclass's data list.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so it is only ever instantiated as one of its subclasses.
 */
public abstract class BaseResponse {
    @SerializedName("lastModified")
    private String lastModified;

    @SerializedName("urlRoot")
    private String urlRoot;

    @SerializedName("version")
    private String version;

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getUrlRoot() {
        return urlRoot;
    }

    public void setUrlRoot(String urlRoot) {
        this.urlRoot = urlRoot;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
