package app.functional.types;

/** Renamed copy of a kotlin-reflect parameter interface, as ValueMatcher extends it; no member is called. */
public interface PlaybackHandler {
}
