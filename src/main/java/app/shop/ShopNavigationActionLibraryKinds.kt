// Out of the build (see README): the kind of ShopNavigationAction that is a copy of a library internal
// (kotlin-reflect: the value parameter of a callable at a position). It reaches into private members
// of that library and nothing in the app constructs it; the app's own kinds stay in
// ShopNavigationAction.kt.
package app.shop

import fa.L
import fa.d_2

class ShopNavigationAction(
    val position: Int,
    val action: Int,
    val target: Any?
) {
    // the kinds below are branches of the when (kind) in MultiKind.run()
    fun run(): Any {
        when (action) {
            else -> {
                // position must be a valid index into e0(), or this throws.
                return (target as d_2).e0()[position] as L
            }
        }
    }
}
