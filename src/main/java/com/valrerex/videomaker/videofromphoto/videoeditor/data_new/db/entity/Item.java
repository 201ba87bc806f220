package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

import android.os.Parcelable;

/** One item of a downloadable pack (a sticker, a font or a frame): its thumbnail and title. */
public abstract class Item implements Parcelable {
    protected String urlThumb;
    protected String title;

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
}
