package platform.mapping

import names.ClassId

/**
 * Mapping between platform classes of JVM and their read-only/mutable representations in Kotlin.
 */
data class PlatformMutabilityMapping(
    val javaClass: ClassId,
    val kotlinReadOnly: ClassId,
    val kotlinMutable: ClassId
)
