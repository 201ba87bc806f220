/*
 * One font category from the catalogue JSON, filled by Gson through the @SerializedName keys: its
 * name, id, thumbnail, description and the FontContent entries it groups. FontInfo holds a list of
 * these, and FontDao declares reads and writes for them.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FontData {

    @SerializedName("cateFont")
    private String cateFont;
    @SerializedName("cateFontID")
    private Integer cateFontID;
    @SerializedName("cateFontThumb")
    private String cateFontThumb;
    @SerializedName("desFont")
    private String desFont;
    /**
     * This stays null when the JSON has no content key, so a caller must check it before
     * iterating.
     */
    @SerializedName("content")
    private List<FontContent> content = null;


    public String getCateFont() {
        return cateFont;
    }

    public Integer getCateFontID() {
        return cateFontID;
    }

    public String getCateFontThumb() {
        return cateFontThumb;
    }

    public List<FontContent> getContent() {
        return content;
    }

    public String getDesFont() {
        return desFont;
    }

    public void setCateFont(String cateFont) {
        this.cateFont = cateFont;
    }

    public void setCateFontID(Integer cateFontID) {
        this.cateFontID = cateFontID;
    }

    public void setCateFontThumb(String cateFontThumb) {
        this.cateFontThumb = cateFontThumb;
    }

    public void setContent(List<FontContent> content) {
        this.content = content;
    }

    public void setDesFont(String desFont) {
        this.desFont = desFont;
    }
}
