package C6

/** A binary image of a crash session: where it was loaded, its size, name and build id. */
class K_2(val baseAddress: Long, val size: Long, val name: String?, val uuid: String?)
