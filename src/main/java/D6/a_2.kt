package D6

import C6.s0_2
import C6.t0_2
import G3.d_2
import android.util.JsonReader
import android.util.JsonToken
import com.google.gson.Gson

/** JSON of crash session reports: writing a report, reading lists and plain values. */
object a_2 {
    @JvmField
    val a = Encoder()

    class Encoder {
        fun p(report: s0_2): String = Gson().toJson(report)
    }

    /** A JSON array read item by item with parser. */
    fun c(reader: JsonReader, parser: d_2): t0_2 {
        val items = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            items.add(parser.c(reader))
        }
        reader.endArray()
        return t0_2(items)
    }

    /** Any JSON value as maps, lists, strings, numbers, booleans or JSONObject.NULL. */
    fun a(reader: JsonReader): Any = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                map[reader.nextName()] = a(reader)
            }
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> c(reader) { a(it) }
        JsonToken.NUMBER -> reader.nextDouble()
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> reader.nextNull().let { org.json.JSONObject.NULL }
        else -> reader.nextString()
    }
}
