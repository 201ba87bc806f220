package app.functional.base;

/**
 * Renamed copy of a kotlin-reflect base interface (a callable's), as the copies in app.functional.types
 * extend it; they call no member of it.
 */
public interface ReflectBase {
}
