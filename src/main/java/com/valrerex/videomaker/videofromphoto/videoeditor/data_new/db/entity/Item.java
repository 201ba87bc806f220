package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcelable;

/** One item of a downloadable pack (a sticker, a font or a frame): its thumbnail, title and name. */
public abstract class Item implements Parcelable {
    protected String urlThumb;
    protected String title;
    protected String name;

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
