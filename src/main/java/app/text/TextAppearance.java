/*
 * Reads a text appearance style into final fields once, then applies it to a TextPaint.
 * updateDrawState sets the typeface, the text color for the paint's current state and the shadow
 * layer. applyFont settles the typeface once: it builds a fallback through ensureTypeface and
 * requests the font resource through ResourcesCompat.getFont. TextAppearanceCallback later writes
 * the loaded font and fontLoaded, the two package-private fields shared with this class. Until
 * then, the fallback is applied.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;

/**
 * 更新画笔效果
 */
public class TextAppearance {
    public final float textSize;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final String fontFamilyName;
    public final int textStyle;
    public final int fontFamily;
    private final int fontId;
    public final float shadowDy;
    public final float shadowDx;
    public final float shadowRadius;
    Typeface font;
    boolean fontLoaded = false;

    /**
     * Reads the style once. Every index refers to a position in R.styleable.TextAppearance.
     */
    public TextAppearance(Context context, int id) {
        // The indices read below are positions in R.styleable.TextAppearance, and the TypedArray
        // must be recycled after the last read.
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(0, 0f);
        textColor = AttrResolver.resolveColorStateList(context, a, 3);
        AttrResolver.resolveColorStateList(context, a, 4);
        AttrResolver.resolveColorStateList(context, a, 5);
        textStyle = a.getInt(2, 0);
        // When unset, fontFamily defaults to 1, which ensureTypeface maps to sans serif.
        fontFamily = a.getInt(1, 1);
        // The app fontFamily takes precedence. Index 10 is read only when it has no value.
        int fontFamilyId = R.styleable.TextAppearance_fontFamily;
        if (!a.hasValue(fontFamilyId))
            fontFamilyId = 10;
        // fontId stays 0 when the attribute holds a plain family name; fontFamilyName is null when
        // neither attribute has a value.
        fontId = a.getResourceId(fontFamilyId, 0);
        fontFamilyName = a.getString(fontFamilyId);
        a.getBoolean(14, false);
        shadowColor = AttrResolver.resolveColorStateList(context, a, 6);
        shadowDx = a.getFloat(7, 0.0f);
        shadowDy = a.getFloat(8, 0.0f);
        shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();
    }

    /**
     * 直接配置Typeface
     */
    final void ensureTypeface() {
        // The named family is tried first. The switch on fontFamily runs only if that leaves font
        // null, and the base it picks is then styled with textStyle.
        if (font == null) {
            // 取自标签属性
            font = Typeface.create(fontFamilyName, textStyle);
        }
        if (font == null) {
            // 从标签上取值
            switch (fontFamily) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;

                case 2:
                    font = Typeface.SERIF;
                    break;

                case 3:
                    font = Typeface.MONOSPACE;
                    break;

                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            // 读取标签具体样式
            if (font != null) {
                font = Typeface.create(font, textStyle);
            }
        }
    }

    public void updateDrawState(Context context, TextPaint drawState, ResourcesCompat.FontCallback callback) {
        // 为元素设定Typeface属性
        applyFont(context, drawState, callback);
        // ColorState
        ColorStateList textColorStateList = textColor;
        // Without a textColor, the paint gets the constant -16777216. Otherwise it gets the color
        // for the paint's drawableState, or the list's default when no state matches.
        drawState.setColor(textColorStateList != null ? textColorStateList.getColorForState(drawState.drawableState, textColorStateList.getDefaultColor()) : -16777216);
        // shadow
        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        ColorStateList shadowColorStateList = shadowColor;
        // The shadow color follows the same state lookup, and 0 is used when no shadow color is
        // set.
        drawState.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorStateList != null ? shadowColorStateList.getColorForState(drawState.drawableState, shadowColorStateList.getDefaultColor()) : 0);
    }

    public void applyFont(Context context, final TextPaint textPaint, ResourcesCompat.FontCallback callback) {
        if (fontLoaded) {
            // Once the font is settled, font is reused without any further loading.
            applyTypeface(textPaint, font);
        } else {
            // 确定Typeface模式
            ensureTypeface();
            // 跳过字体设定
            if (context.isRestricted())
            {
                // A restricted context skips the font resource and keeps the fallback typeface for
                // good.
                this.fontLoaded = true;
                applyTypeface(textPaint, font);
            }
            else
            {
                try
                {
                    // The result arrives through TextAppearanceCallback, which stores the styled
                    // font and sets fontLoaded; any exception here leaves fontLoaded false.
                    ResourcesCompat.getFont(context,
                            fontId, new TextAppearanceCallback(this, textPaint, callback), null);
                }
                catch (UnsupportedOperationException | android.content.res.Resources.NotFoundException e)
                {
                    // ignored
                }
                catch (Exception e)
                {
                    Log.d("TextAppearance", new StringBuilder("Error loading font ").append(fontFamilyName).toString(), e);
                }
            }
        }
        // Until the callback has set fontLoaded, the paint gets the fallback typeface; if the
        // callback already ran, this line is skipped.
        if (!fontLoaded) applyTypeface(textPaint, font);
    }

    public void applyTypeface(TextPaint textPaint, Typeface tf) {
        textPaint.setTypeface(tf);
        // fake holds the requested style bits the typeface lacks. For example, textStyle
        // BOLD_ITALIC (3) on a BOLD (1) typeface gives fake 2: no fake bold, but a -0.25 skew.
        int fake = (textStyle & ~tf.getStyle());
        // 0001 - Bold
        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(textSize);
    }
}
