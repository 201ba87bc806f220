package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import d7.b_2;

import java.util.List;

/**
 * version and lastModified are kept as plain strings, not parsed. data starts null, so check
 * getData() before iterating it.
 */
public class FontInfo {

    @b_2("version")
    private String version;
    @b_2("lastModified")
    private String lastModified;
    @b_2("urlRoot")
    private String urlRoot;
    @b_2("data")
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
