/*
 * Same shape as NamedSource: a SourceProvider that is also a NamedTarget.
 */
package app.functional.types;

public interface NamedTargetSource extends SourceProvider, NamedTarget {}
