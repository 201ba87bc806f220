/*
 * Converts a list of strings into a JSON array string and back with Gson, and each method returns
 * null for null input.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class StringConverter implements Serializable {


    public String fromList(List<String> list) {
        if (list == null) {
            return null;
        }
        Gson gson = new Gson();
        // The TypeToken subclass passes the full List<String> type to Gson, so the parsed result
        // comes back typed as a list of strings.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.toJson(list, type);
    }

    public List<String> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> optionValues = gson.fromJson(optionValuesString, type);
        return optionValues;
    }

}
