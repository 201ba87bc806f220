/*
 * Single-method contract that returns a NamedSourceBase from getTypeSource.
 */
package app.functional.types;

public interface SourceProvider {
    NamedSourceBase getTypeSource();
}
