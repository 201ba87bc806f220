package com.facebook.applinks;

import android.net.Uri;

import com.valrerex.videomaker.videofromphoto.videoeditor.MyApplication;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;

import java.util.ArrayList;
import java.util.List;

/** The app's bundled music. */
public final class b_2 {
    private b_2() {
    }

    /** The tracks that ship with the app (raw resources), first the default one; a new list each call. */
    public static List<Music> n() {
        List<Music> musics = new ArrayList<>();
        Music music = new Music();
        music.setIdMusic(-1);
        music.setNameMusic("Default");
        music.resID = R.raw.music_default;
        music.isMusicRaw = true;
        music.uri = Uri.parse("android.resource://" + MyApplication.getContext().getPackageName() + "/" + R.raw.music_default);
        musics.add(music);
        return musics;
    }
}
