package com.facebook.applinks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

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

    /** original where mask is opaque and transparent where it is not, both width x height. */
    public static Bitmap m(Bitmap original, Bitmap mask, int width, int height) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(mask, 0, 0, null);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(original, 0, 0, paint);
        return result;
    }
}
