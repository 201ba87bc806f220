package K0

/** One log message of a download. */
open class v_2
