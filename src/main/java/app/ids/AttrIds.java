package app.ids;

// Attribute resource ids of a styleable group.
public abstract class AttrIds {

    /**
     * Ids are in ascending order; a styleable group is read by position, so keep this order.
     */
    public static final int[] themeAttrs = {
            2130969144, 2130969146, 2130969148,
            2130969150, 2130969153, 2130969154, 2130969157, 2130969159, 2130969161
    };
}
