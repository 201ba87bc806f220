package names

/** Renamed copy of the Kotlin compiler's class id, as PlatformMutabilityMapping pairs three; no member is called. */
class ClassId
