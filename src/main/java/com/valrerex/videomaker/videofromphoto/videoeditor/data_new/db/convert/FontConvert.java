/*
 * Parses a JSON array string into a list of fonts, using a fresh Gson instance on each call.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.network.response.GroupFontResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class FontConvert {

    public static List<GroupFontResponse.Font> toFontList(String value) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Font
        // objects rather than maps. A null input returns null.
        Type listType = new TypeToken<ArrayList<GroupFontResponse.Font>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
