package app.music2

/**
 * Equality and hash depend only on the wrapped state, so two instances holding the same PlayState2
 * compare equal.
 */
class DownloadState(val state: PlayState2) : MusicState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DownloadState) return false

        val downloadState = other as DownloadState
        if (state == downloadState.state) {
            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Return the hash code of the state
        return state.hashCode()
    }

    override fun toString(): String {
        // Generate a string representation of this object
        return "DownloadState(state=" + state + ")"
    }
}
