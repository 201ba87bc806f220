/*
 * Named flag that also supplies a NamedTargetSource through getTargetSource.
 */
package app.functional.types;

public interface NamedSourceBase extends NamedFlag {
    NamedTargetSource getTargetSource();
}
