/*
 * Public constant int arrays grouped under numbered names. The named fields at the end hold the
 * same array objects as the numbered fields, not copies. Because Java arrays stay mutable behind a
 * final field, a change to an element through either name shows through both.
 */
package app.attrs;

public final class AttrIds {
    public static final int[] ATTRS_2130968623 = new int[]{2130968623};
    public static final int[] ATTRS_2130969079 = new int[]{2130969079, 2130969080, 2130969081};
    public static final int[] ATTRS_2130968826 = new int[]{2130968826, 2130968983, 2130969151, 2130969245};
    public static final int[] ATTRS_2130969106 = new int[]{2130969106};
    public static final int[] ATTRS_2130969115 = new int[]{2130969115};
    /**
     * Holds twenty-seven values. The first value matches the number in the field name, which is
     * also true of every other numbered array here.
     */
    public static final int[] ATTRS_2130968677 = new int[]{2130968677, 2130968731, 2130968733, 2130968734,
            2130968735, 2130968736, 2130968737, 2130968738,
            2130968739, 2130968743, 2130968744, 2130968746,
            2130968747, 2130968748, 2130968793, 2130968831,
            2130968849, 2130968888, 2130968929, 2130969250,
            2130969258, 2130969259, 2130969265, 2130969403,
            2130969404, 2130969405, 2130969406};
    /**
     * Reference assignment, so this name and the numbered field are one array.
     */
    public static final int[] ATS_TITLE_VIEW = ATTRS_2130968623;
    public static final int[] GESTURE_STATE_VIEW = ATTRS_2130968826;
    public static final int[] MAX_HEIGHT_RECYCLER_VIEW = ATTRS_2130969106;
    public static final int[] NUM_TEXT_VIEW = ATTRS_2130969115;
}
