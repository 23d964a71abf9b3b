/*
 * Carries the result of an asynchronous font load back to a TextAppearance and its paint, then
 * forwards the outcome to the caller's callback, which must be non-null because it is called in
 * both cases.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.res.ResourcesCompat;

class TextAppearanceCallback extends ResourcesCompat.FontCallback {
    final TextAppearance textAppearance;
    final TextPaint paint;
    final ResourcesCompat.FontCallback callback;
    TextAppearanceCallback(TextAppearance textAppearance, TextPaint paint,
        ResourcesCompat.FontCallback callback) {
        this.textAppearance = textAppearance;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure, the fallback typeface is kept, and setting fontLoaded stops later applyFont
        // calls from requesting the font again.
        textAppearance.ensureTypeface();
        textAppearance.fontLoaded = true;
        callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        // The stored font carries textStyle for later applyFont calls. The paint, by contrast,
        // gets the raw typeface, and applyTypeface fakes any bold or italic that the typeface
        // lacks.
        textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.applyTypeface(paint, typeface);
        textAppearance.fontLoaded = true;
        callback.onFontRetrieved(typeface);
    }
}
