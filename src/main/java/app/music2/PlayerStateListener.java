/*
 * Player callback that turns playback events for one Music into PlayState2 values. A playing flag
 * becomes PLAYING or PAUSE and goes to onStateChanged. Ready state 3 records the player's duration
 * on the music and turns on play-when-ready.
 */
package app.music2;

import player.ActivityComponents;
import player.Player;
import player.PlayerListener;

import com.valrerex.videomaker.videofromphoto.videoeditor.data_new.db.entity.Music;

import playback.PlayerHolder;

import logging.DebugLog;

import kotlin.jvm.functions.Function1;

public final class PlayerStateListener implements PlayerListener {

    public final Function1 onStateChanged;
    public final Music music;
    public final Player player;

    public PlayerStateListener(Function1 onStateChanged, Music music, ActivityComponents player) {
        this.onStateChanged = onStateChanged;
        this.music = music;
        this.player = player;
    }

    @Override
    final public void onPlayingChanged(int i, boolean z) {
        PlayState2 playState = z ? PlayState2.PLAYING : PlayState2.PAUSE;
        onStateChanged.invoke(playState);
    }

    @Override
    final public void onReadyStateChanged(int i) {
        DebugLog.log("onPlayWhenReadyChanged", i);
        if (i == 3) {
            Player playerRef = this.player;
            long contentDuration = ((ActivityComponents) playerRef).getDuration();
            music.trackDuration = contentDuration;

            // The player given to the constructor must also be a PlayerHolder, or this cast throws
            // ClassCastException.
            PlayerHolder playerHolder = (PlayerHolder) playerRef;
            ((ActivityComponents) playerHolder).setPlayWhenReady(true);
        }
    }
}
