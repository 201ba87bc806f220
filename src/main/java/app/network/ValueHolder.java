package app.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import app.ui.MusicActionListener;
import app.ui.widgets.MusicCutListener;
import com.valrerex.videomaker.videofromphoto.videoeditor.R;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.createvideo.VideoCreateByTemplateActivity;
import com.valrerex.videomaker.videofromphoto.videoeditor.ui.activity.music.MusicActivity;

/**
 * Kind 0: the loading dialog a screen shows while an interstitial loads. {@code target} is the
 * screen. Kind 26: the create screen's music panel (play or pause, the music's trimmed bounds, the
 * music picker). Kind 27: the template screen's music cut bar; the chosen part (ms) is what the
 * video gets, and the music plays on from its start after a drag.
 */
public final class ValueHolder implements MusicCutListener, MusicActionListener {
    public final Object target;
    public final int kind;
    private ProgressDialog dialog;

    public ValueHolder(Object target) {
        this(target, 0);
    }

    public ValueHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void showDialog() {
        Activity activity = (Activity) target;
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
            dialog.setMessage(activity.getString(R.string.txt_loading));
        }
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRangeChanged(int start, int end, boolean fromUser) {
        VideoCreateByTemplateActivity activity = (VideoCreateByTemplateActivity) target;
        activity.setStartTimeMusic(start);
        activity.setEndTimeMusic(end);
    }

    @Override
    public void onDragStart() {
        ((VideoCreateByTemplateActivity) target).pauseMusic();
    }

    @Override
    public void onDragEnd() {
        VideoCreateByTemplateActivity activity = (VideoCreateByTemplateActivity) target;
        MediaPlayer player = activity.getMediaPlayer();
        if (player != null) {
            player.seekTo(activity.getStartTimeMusic());
            player.start();
        }
    }

    @Override
    public void onPlay() {
        VideoCreateActivity activity = (VideoCreateActivity) target;
        if (activity.getProgressRunnable().playing) {
            activity.getProgressRunnable().startPlayback();
        } else {
            activity.getProgressRunnable().showPlayButton();
        }
    }

    @Override
    public void onStartTrimClick(float number) {
        ((VideoCreateActivity) target).setStartTimeMusic((int) number);
    }

    @Override
    public void onEndTrimClick(float number) {
        ((VideoCreateActivity) target).setEndTimeMusic((int) number);
    }

    /** Opens the music picker; the track picked comes back to the music panel. */
    public void onChangeMusicClick(View view) {
        VideoCreateActivity activity = (VideoCreateActivity) target;
        activity.getProgressRunnable().showPlayButton();
        activity.getResultLauncher().launch(new Intent(activity, MusicActivity.class).putExtra("key_type_music_selected", 0));
    }
}
