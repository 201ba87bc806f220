/*
 * Parses a JSON array string into a list of stickers, using an anonymous TypeToken so Gson knows
 * the element type. A null string gives null.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupStickerResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class StickerConvert {

    public static List<GroupStickerResponse.Sticker> toStickerList(String value) {
        Type listType = new TypeToken<ArrayList<GroupStickerResponse.Sticker>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
