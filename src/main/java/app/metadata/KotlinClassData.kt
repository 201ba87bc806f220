package app.metadata

/** Renamed copy of kotlin-reflect's class header data, as ClassKey pairs it with a class; no member is called. */
class KotlinClassData
