package app.types.refiner;

/** Renamed copy of kotlin-reflect's default type refiner, as TypeRefinerSingletons makes one; no member is called. */
public class TypeRefiner {
}
