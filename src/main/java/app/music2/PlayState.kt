/*
 * Playback-state wrapper around a PlayState2 with value equality, so two PlayState objects holding
 * the same PlayState2 compare equal.
 */
package app.music2

class PlayState(val state: PlayState2) : MusicState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayState) return false
        return state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    override fun toString(): String = "PlayState(state=$state)"
}
