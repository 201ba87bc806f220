package C6

import java.nio.charset.Charset

/** A crash session report; its text is UTF-8. */
open class s0_2 {
    companion object {
        @JvmField
        val a: Charset = Charsets.UTF_8
    }
}
