package app.source

/** Renamed copy of kotlin-reflect's "no source file" marker, which the reflect wrappers read. */
object SourceFileConstants {
    @JvmField
    val NO_SOURCE_FILE = Any()
}
