/*
 * Joins SourceProvider and NamedTarget into one type with no members of its own.
 */
package app.functional.types;

public interface NamedSource extends SourceProvider, NamedTarget {}
