/*
 * Visibility for package-private members, shared through one INSTANCE that is named "package" and
 * is not public API.
 */
package visibility

import fa.c0_2
import fa.d0_2
import fa.e0_2
import fa.i0_2

class PackagePrivateVisibility(name: String, isPublicAPI: Boolean) : i0_2(name, isPublicAPI) {
    /**
     * Returns 0 when compared with itself, 1 against `c0_2.c` or `d0_2.c`, and -1 against anything
     * else; it never returns null.
     */
    override fun a(visibility: i0_2): Int? {
        return if (this === visibility) {
            0
        } else if (visibility === c0_2.c || visibility === d0_2.c) {
            1
        } else {
            -1
        }
    }

    override fun b(): String = "public/*package*/"

    /**
     * `b` gives the rendered text above, while `c` maps this visibility to `e0_2.c`.
     */
    override fun c(): i0_2 = e0_2.c

    companion object {
        @JvmField
        val INSTANCE = PackagePrivateVisibility("package", false)
    }
}
