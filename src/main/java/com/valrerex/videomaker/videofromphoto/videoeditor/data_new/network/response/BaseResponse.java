package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import json.JsonField;

/**
 * Envelope fields shared by every catalogue response. Subclasses add their own "data" list, and
 * all values are kept as received strings.
 */
public abstract class BaseResponse {
    @JsonField("lastModified")
    private String lastModified;

    @JsonField("urlRoot")
    private String urlRoot;

    @JsonField("version")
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
