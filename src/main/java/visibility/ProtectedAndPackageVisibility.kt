/*
 * Visibility for members that are both protected and package-visible, shared through one INSTANCE
 * that is marked as public API. It compares like the package one except in one case.
 */
package visibility

import fa.Z_2
import fa.c0_2
import fa.d0_2
import fa.e0_2
import fa.i0_2

/**
 * Protected + package-private visibility.
 */
class ProtectedAndPackageVisibility(name: String, isPublicAPI: Boolean) : i0_2(name, isPublicAPI) {
    override fun a(visibility: i0_2): Int? {
        // Uses equality rather than identity for itself, and returns null against `Z_2.c`, so that
        // pair has no ordering.
        return if (this == visibility) {
            0
        } else if (visibility === Z_2.c) {
            null
        } else if (visibility === c0_2.c || visibility === d0_2.c) {
            1
        } else {
            -1
        }
    }

    override fun b(): String = "protected/*protected and package*/"

    override fun c(): i0_2 = e0_2.c

    companion object {
        @JvmField
        val INSTANCE = ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
