/*
 * Enumerates six video editing tools; their ordinals follow declaration order.
 */
package app.ui.cropratio;

public enum VideoEditTool {
    VIDEO_CUTTER,
    VIDEO_FAST_MOTION,
    VIDEO_SLOW_MOTION,
    VIDEO_COP,
    VIDEO_ROTATION,
    VIDEO_REVERSE
}
