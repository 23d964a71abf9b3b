/*
 * Attribute id arrays to pass to obtainStyledAttributes. Each array is in ascending order, and a
 * TypedArray read from one is indexed by position, so inserting an id shifts every later index.
 * One id can appear in several arrays: 16843173 sits at index 0 of both contentAttrs and
 * iconAttrs.
 */
package app.styleable;

public final class StyleableIds {
    public static final int[] contentAttrs = new int[]{
            16843173,
            16843551,
            2130968615
    };
    public static final int[] indicatorAttrs = new int[]{
            2130968913,
            2130968914,
            2130968915,
            2130968916,
            2130968917,
            2130968918,
            2130968919
    };
    public static final int[] textAppearanceAttrs = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130968911,
            2130968920,
            2130968921,
            2130968922,
            2130969479
    };
    public static final int[] layoutAttrs = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] iconAttrs = new int[]{
            16843173,
            16844052
    };
}
