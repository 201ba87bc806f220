/*
 * The three positions a sliding panel can take; PanelSavedState stores one by name.
 */
package app.ui.widgets;

public enum PanelState {
    EXPANDED,
    COLLAPSED,
    ANCHORED;

    PanelState() {
    }
}
