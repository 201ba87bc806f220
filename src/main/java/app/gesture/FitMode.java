/*
 * Three constants, NONE, FIT_TO_SCREEN and FIT_IF_BIGGER, with no fields or behaviour of their
 * own.
 */
package app.gesture;

public enum FitMode {
    NONE,
    FIT_TO_SCREEN,
    FIT_IF_BIGGER;

    FitMode() {
    }
}
