package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import d7.b_2;

import java.util.List;

public class FontData {

    @b_2("cateFont")
    private String cateFont;
    /**
     * Boxed, so it may be null when unset.
     */
    @b_2("cateFontID")
    private Integer cateFontID;
    @b_2("cateFontThumb")
    private String cateFontThumb;
    @b_2("desFont")
    private String desFont;
    /**
     * Starts null, so callers must check getContent() before iterating it.
     */
    @b_2("content")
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
