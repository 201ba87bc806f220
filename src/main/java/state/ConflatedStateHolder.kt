package state

class ConflatedStateHolder(initialState: Any?) : kb.a_2(), jb.a_2 {
    @Volatile
    private var _state: Any? = initialState

    var sequence = 0 // serializes updates, value update is in process when sequence is odd

    fun setValue(value: Any?) {
        // Null is stored as the kb.a_2.f marker, and setting an equal value is a no-op.
        val newState = value ?: kb.a_2.f
        var curSequence: Int
        synchronized(this) {
            if (_state == newState) return
            _state = newState
            curSequence = sequence
            // Another thread is already in the update loop; adding 2 keeps sequence odd and makes
            // that loop run again, so one thread does the work.
            if (curSequence and 1 != 0) { // update is in progress
                sequence = curSequence + 2 // keep it odd so the running update notices the change
                return
            }
            curSequence += 1
            sequence = curSequence // make it odd
        }
        // perform updates
        while (true) {
            synchronized(this) {
                val latestSequence = sequence
                if (latestSequence == curSequence) { // no new update arrived
                    sequence = curSequence + 1 // make it even and finish
                    return
                }
                curSequence = latestSequence
            }
        }
    }
}
