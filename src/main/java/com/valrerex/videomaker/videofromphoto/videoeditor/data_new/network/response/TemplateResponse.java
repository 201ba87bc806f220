/*
 * Models a response that carries a list of template groups and three string values: lastModified,
 * urlRoot and version. Each is read and written through a plain getter and setter pair with no
 * checks or defaults, so any field left unset stays null.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Template;

import java.util.List;

public class TemplateResponse {
    /**
     * Null until setData is called. getData returns this same list reference, so changes made
     * through it show up here.
     */
    private List<GroupTemplateResponse> data;

    private String lastModified;

    private String urlRoot;

    private String version;

    public List<GroupTemplateResponse> getData() {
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

    public void setData(List<GroupTemplateResponse> data) {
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

    /**
     * Each group pairs a numeric id and a name with its list of Template entries. Its fields are
     * public, so they can be set directly as well as through the setters, and tempId reads 0 until
     * it is set.
     */
    public static class GroupTemplateResponse {
        public long tempId;
        public String tempName;
        public List<Template> content;

        public List<Template> getContent() {
            return content;
        }

        public long getTempId() {
            return tempId;
        }

        public String getTempName() {
            return tempName;
        }

        public void setContent(List<Template> content) {
            this.content = content;
        }

        public void setTempId(long tempId) {
            this.tempId = tempId;
        }

        public void setTempName(String tempName) {
            this.tempName = tempName;
        }
    }
}
