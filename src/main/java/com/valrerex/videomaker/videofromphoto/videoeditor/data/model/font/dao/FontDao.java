package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font.dao;

import Y8.h;

import com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font.FontData;

import java.util.List;

public interface FontDao {
    h getAllListFontData();

    void deleteAllFontData();

    h getFontDataById(int id);


    /**
     * The single insert returns a Long; the list overload returns nothing.
     */
    Long insertFontData(FontData fontData);

    void insertFontData(List<FontData> fontData);

    /**
     * Varargs, so callers may pass one entity, several, or an array.
     */
    void updateFontData(FontData... fontData);

    void deleteFontData(FontData fontData);

}
