package G3

/** Told that a task failed. */
fun interface f_2 {
    fun e(e: Exception)
}
