/*
 * Three kinds, in ordinal order: instance, extension receiver and value.
 */
package app.functional.types;

public enum NamedKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    NamedKind() {}
}
