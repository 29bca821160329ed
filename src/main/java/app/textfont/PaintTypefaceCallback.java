/*
 * Wraps a caller's callback for TextAppearance.applyFont. When y is called with a typeface, it
 * first applies that typeface to the saved TextPaint through TextAppearance.applyTypeface and then
 * forwards the same arguments. Calls to x are only forwarded.
 */
package app.textfont;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.leanback.transition.h_2;

public final class PaintTypefaceCallback extends h_2 {
    public final h_2 callback;
    public final Context context;
    public final TextAppearance appearance;
    public final TextPaint paint;

    public PaintTypefaceCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, h_2 fontCallback) {
        appearance = textAppearance;
        this.context = context;
        paint = textPaint;
        callback = fontCallback;
    }

    @Override
    public final void y(Typeface typeface, boolean resolvedByAsync) {
        TextAppearance ta = appearance;
        // The paint is updated before forwarding, so the wrapped callback sees the paint already
        // carrying the new typeface.
        ta.applyTypeface(context, paint, typeface);
        callback.y(typeface, resolvedByAsync);
    }

    @Override
    public final void x(int reason) {
        callback.x(reason);
    }
}
