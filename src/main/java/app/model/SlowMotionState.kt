package app.model

/** A video tool's state: the chosen range (start and end) and the playback position, all in ms. */
class SlowMotionState {
    var start = 0
    var end = 0
    var position = 0
}
