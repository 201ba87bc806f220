package K0

/** Hands a log message to a listener. */
fun interface u_2 {
    fun a(listener: t_2, message: v_2, flag: Boolean)
}
