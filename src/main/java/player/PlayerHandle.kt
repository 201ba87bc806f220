package player

/** A media player that analytics listen to. */
interface PlayerHandle
