package com.facebook.appevents;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;

/** Holds the app's preferences, built once at start by {@link app.prefs.ErrorHandler}. */
public class h {
    public static SharedPreferences a;

    protected h() {
    }

    /** The track last applied from the music screen (saved under KEY_TOP_MUSIC_SELECTED), or null. */
    public static Music t() {
        String json = a.getString("KEY_TOP_MUSIC_SELECTED", null);
        return json == null ? null : new Gson().fromJson(json, Music.class);
    }
}
