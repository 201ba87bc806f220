package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity;

/** What a downloadable pack holds. */
public enum ItemType {
    STICKER, FONT, FRAME, TEMPLATE
}
