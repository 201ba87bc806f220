package C6

/** A file of a crash session: its name and bytes. */
class A_2(val filename: String?, val contents: ByteArray?)
