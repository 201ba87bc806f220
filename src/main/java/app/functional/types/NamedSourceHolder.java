/*
 * Source base that also returns a NamedSource from getSource.
 */
package app.functional.types;

public interface NamedSourceHolder extends NamedSourceBase {
    NamedSource getSource();
}
