/*
 * Key and value pair with a predicate that tests an arbitrary object.
 */
package app.functional.types;

public interface ValueMatcher extends PlaybackHandler, Annotated {
    String getKey();

    String getValue();

    boolean matches(Object value);
}
