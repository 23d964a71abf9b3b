/*
 * Resolves a color state list or a drawable from one TypedArray attribute. It first looks up the
 * referenced resource id through AppCompatResources. It falls back to the TypedArray's own getter
 * when the attribute is missing, its resource id is 0, or AppCompat returns null.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public class AttrResolver {
    /**
     * 通过属性检索ColorStateList
     * @param context 上下文
     * @param attrs   属性
     * @param attr    deal with attrs
     * @return ColorStateList
     */
    public static ColorStateList resolveColorStateList(Context context, TypedArray attrs, int attr) {
        ColorStateList colorStateList = null;
        // A literal color such as #ff0000 has no resource id, so getResourceId returns 0 and the
        // fallback getColorStateList builds the list from the literal.
        if (attrs.hasValue(attr)) {
            int textColor = attrs.getResourceId(attr, 0);
            if (textColor != 0) {
                colorStateList = AppCompatResources.getColorStateList(context, textColor);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        // An attribute with no value reaches this line and yields whatever the TypedArray getter
        // returns for an undefined index.
        return attrs.getColorStateList(attr);
    }

    public static Drawable resolveDrawable(Context context, TypedArray attributes, int attributeResId) {
        Drawable background = null;
        if (attributes.hasValue(attributeResId)) {
            int res = attributes.getResourceId(attributeResId, 0);
            // A reference resolves through AppCompatResources first; a literal value or an empty
            // lookup falls through to the TypedArray's own drawable.
            if (res != 0) {
                background = AppCompatResources.getDrawable(context, res);
                if (background != null) {
                    return background;
                }
            }
        }
        return attributes.getDrawable(attributeResId);
    }
}
