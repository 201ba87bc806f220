package v6

/** Builds one component from the container. */
fun interface c_2 {
    fun g(container: o_2): Any
}
