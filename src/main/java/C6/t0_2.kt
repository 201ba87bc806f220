package C6

/** An unmodifiable list of report entries. */
class t0_2(items: List<Any?>) : List<Any?> by items.toList()
