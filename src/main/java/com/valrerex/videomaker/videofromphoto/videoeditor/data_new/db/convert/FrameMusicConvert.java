/*
 * Parses JSON array strings into lists of frames or lists of music entries, and each call makes
 * its own Gson instance.
 */
package com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Frame;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public abstract class FrameMusicConvert {

    public static List<Frame> toFrameList(String value) {
        Type listType = new com.google.gson.reflect.TypeToken<ArrayList<Frame>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }


    public static List<Music> toMusicList(String value) {
        // Asks for the List interface rather than ArrayList. Gson still builds an ArrayList for
        // it, so both methods return the same list class.
        Type listType = new TypeToken<List<Music>>() {
        }.getType();
        return new Gson().fromJson(value, listType);
    }
}
