package app.music2

/** The state of one online track in the music list: playing or downloading. */
sealed class MusicState
