package app.functional.types;

/** The renamed library interface that ValueMatcher extends under this name; no member of it is called. */
public interface PlaybackHandler {
}
