package app.javamodel

/** Renamed copy of kotlin-reflect's Java model element, as JavaElementSource wraps one; no member is called. */
interface JavaElement
