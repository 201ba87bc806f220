/*
 * Converts a list of FontContent into a JSON string and back with Gson, and each method returns
 * null for null input.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class FontContentConverter implements Serializable {

    public String fromList(List<FontContent> list) {
        if (list == null) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<FontContent> element type at runtime, so
        // fromJson builds FontContent objects rather than generic maps.
        Type type = new TypeToken<List<FontContent>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public List<FontContent> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<FontContent>>() {
        }.getType();
        List<FontContent> contents = gson.fromJson(optionValuesString, type);
        return contents;
    }

}
