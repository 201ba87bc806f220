package app.source

/** Renamed copy of kotlin-reflect's source element, as the reflect wrappers in app.reflect implement it. */
interface NoSourceFile {
    fun resolveSourceFile()
}
