/*
 * Static int arrays grouped by widget kind: card, button, toolbar, switch, slider, chip, dialog,
 * fab and tab. The class is abstract and declares nothing but these arrays, so it is only reached
 * through them. Each array is in ascending order. Several values appear in more than one array,
 * shared among cardAttrs, dialogAttrs and tabAttrs.
 */
package theme;

public abstract class ThemeAttributes {
    public static final int[] cardAttrs = {2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969089, 2130969090, 2130969091};
    public static final int[] buttonAttrs = {2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182};
    public static final int[] toolbarAttrs = {2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810};
    public static final int[] switchAttrs = {2130969607, 2130969622};
    public static final int[] sliderAttrs = {2130969976, 2130969977};
    public static final int[] chipAttrs = {2130968659, 2130968660};
    public static final int[] dialogAttrs = {2130969080, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969087, 2130969088, 2130969092};
    public static final int[] fabAttrs = {2130969142, 2130969242, 2130969253, 2130969838, 2130969850, 2130969853, 2130970022};
    public static final int[] tabAttrs = {2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969087, 2130969088};
}
