package app.types.core;

/** Renamed copy of the Kotlin compiler's type constructor, as TypeEqualityChecker compares two; no member is called. */
public interface TypeConstructorRef {
}
