/*
 * Receives the result of the font load started by TextAppearance.fetchFontAsync, writes it back
 * into that TextAppearance and relays it to the caller's callback.
 */
package app.textfont;

import android.graphics.Typeface;

import androidx.leanback.transition.h_2;

import compat.FontResultCallback;

public final class TypefaceLoadCallback extends FontResultCallback {
    public final h_2 callback;
    public final TextAppearance appearance;

    public TypefaceLoadCallback(TextAppearance appearance, h_2 callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int reason) {
        // fontLoaded is set on failure too, so a failed font is not requested again.
        appearance.fontLoaded = true;
        callback.x(reason);
    }

    @Override
    public final void onLoaded(Typeface typeface) {
        TextAppearance ta = appearance;
        // The font is restyled with textStyle before it is stored; the callback then gets false as
        // its second argument, unlike the immediate path's true.
        Typeface loadedFont = Typeface.create(typeface, ta.textStyle);
        ta.typeface = loadedFont;
        ta.fontLoaded = true;
        callback.y(ta.typeface, false);
    }
}
