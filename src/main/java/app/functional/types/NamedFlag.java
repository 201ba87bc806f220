/*
 * Contract for something that exposes a name and whether it is active.
 */
package app.functional.types;

public interface NamedFlag {
    String getName();

    boolean isActive();
}
