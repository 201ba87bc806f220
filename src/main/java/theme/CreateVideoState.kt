package theme

/** The project being made into a video: photos, music, theme, frame, timing and ratio. */
class CreateVideoState {

    /** Clears the project so the next one starts from the defaults. */
    fun reset() {
        holder.state = CreateVideoState()
    }

    /** Hands out the current project. */
    class Holder {
        @Volatile
        internal var state = CreateVideoState()

        fun get(): CreateVideoState = state
    }

    companion object {
        @JvmField
        val holder = Holder()
    }
}
