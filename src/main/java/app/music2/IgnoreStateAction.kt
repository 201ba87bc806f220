package app.music2

/**
 * Drops every PlayState2 it receives. It holds no state, so one shared instance serves all
 * callers.
 */
object IgnoreStateAction : (PlayState2) -> Unit {
    override fun invoke(state: PlayState2) {
        // Ignore all state changes from player
    }
}
