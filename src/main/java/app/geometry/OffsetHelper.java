/*
 * Static helpers that, when padding is requested, grow a base size by radius × (1 − cos 45°), the
 * gap a rounded corner leaves.
 */
package app.geometry;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class OffsetHelper extends DrawableWrapper {
    static final double cos45 = Math.cos(Math.toRadians(45.0d));

    protected OffsetHelper() {
        super(null);
    }

    /**
     * Example: base 4 and radius 10 give 4 + 10 × 0.2929 ≈ 6.93, while without padding the base
     * comes back unchanged.
     */
    public static float applyOffset(float base, float radius, boolean addPadding) {
        return addPadding ? (float) ((((double) radius) * (1.0d - cos45)) + ((double) base)) : base;
    }

    /**
     * The base is first multiplied by 1.5, so base 4 and radius 10 give 6 + 2.93 ≈ 8.93.
     */
    public static float applyScaledOffset(float base, float radius, boolean addPadding) {
        if (addPadding) {
            return (float) (((double) (base * 1.5f)) + (((double) radius) * (1.0d - cos45)));
        }
        return base * 1.5f;
    }

    public float getScale() {
        throw null;
    }

    public final void setPadding(float padding) {
        throw null;
    }

    public void setOffset(float offset) {
        throw null;
    }
}
