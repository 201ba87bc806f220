/*
 * Mutable pair of an index and a flag, starting at 0 and false.
 */
package app.adapters;

public final class ToggleState {
    public int index;
    public boolean enabled;
}
