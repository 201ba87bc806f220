package analytics

/** When a player event happened: the wall-clock time and the playback position then. */
class TransactionToken(val realtimeMs: Long, val positionMs: Long)
