/*
 * Marker that extends Annotated and adds no members.
 */
package app.functional.types;

public interface NamedTargetBase extends Annotated {}
