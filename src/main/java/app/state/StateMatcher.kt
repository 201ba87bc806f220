package app.state

import app.music2.DownloadState
import app.music2.MusicState
import app.music2.PlayState
import app.music2.PlayState2

/** Reads a track's playback and download states, which are kept as separate MusicState objects. */
object StateMatcher {

    @JvmStatic
    fun matchesPlayback(state: MusicState?, expected: PlayState2): Boolean =
        state is PlayState && state.state == expected

    @JvmStatic
    fun matchesDownload(state: MusicState?, expected: PlayState2): Boolean =
        state is DownloadState && state.state == expected
}
