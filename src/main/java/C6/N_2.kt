package C6

/** A thread of a crash session with its frames. */
class N_2(val name: String?, val importance: Int, val frames: t0_2?)
