package K0

/** Receives a download's log messages by level, its start, and anything else. */
interface t_2 {
    fun a(message: v_2)
    fun b()
    fun c(message: v_2)
    fun d(message: v_2)
    fun e()
}
