package com.valrerex.videomaker.videofromphoto.videoeditor.data.model.font;

import com.google.gson.l_2;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Turns a string list into a string and back. A null input gives null rather than an empty result.
 */
public class StringConverter implements Serializable {


    public String fromList(List<String> list) {
        if (list == null) {
            return null;
        }
        com.google.gson.l_2 gson = new l_2();
        // The TypeToken subclass keeps the List<String> element type past erasure.
        Type type = new TypeToken<List<String>>() {
        }.getType();
        return gson.g(list, type);
    }

    public List<String> toOptionValuesList(String optionValuesString) {
        if (optionValuesString == null) {
            return null;
        }
        com.google.gson.l_2 gson = new l_2();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> optionValues = gson.c(optionValuesString, type);
        return optionValues;
    }

}
