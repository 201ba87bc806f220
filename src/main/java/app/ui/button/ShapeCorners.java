/*
 * Holds four final c_2 corner values plus a shared ZERO a_2 built from 0.0f.
 */
package app.ui.button;

import app.settings.a_2;
import app.settings.c_2;

public final class ShapeCorners {

    public static final a_2 ZERO = new a_2(0.0f);
    public final c_2 topLeft;
    public final c_2 topRight;
    public final c_2 bottomLeft;
    public final c_2 bottomRight;


    /**
     * Parameters come in the order top-left, bottom-right, top-right, bottom-left, unlike the
     * field order, so callers must pass corners in this order.
     */
    public ShapeCorners(c_2 topLeft,
                        c_2 bottomRight,
                        c_2 topRight,
                        c_2 bottomLeft
    ) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

}
