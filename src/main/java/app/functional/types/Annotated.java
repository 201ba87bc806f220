package app.functional.types;

/** Renamed copy of kotlin-reflect's annotated-element interface, as NamedTargetBase and ValueMatcher extend it. */
public interface Annotated {
}
