package G3

import android.util.JsonReader

/** Reads one object of a report from JSON. */
fun interface d_2 {
    fun c(reader: JsonReader): Any
}
