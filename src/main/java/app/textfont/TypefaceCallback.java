/*
 * Clears the pending state of the CoroutineSource's TypefaceLoader when a font request ends,
 * unless the callback was cancelled. Both y and x reset the loader only when it matches a
 * typeface: y checks the one it receives, and x checks the one given at construction.
 */
package app.textfont;

import source.CoroutineSource;

import android.graphics.Typeface;

import androidx.leanback.transition.h_2;

import fonts.TypefaceLoader;

public final class TypefaceCallback extends h_2 {
    public final CoroutineSource holder;
    public final Typeface typeface;
    /**
     * Once set true, both methods return without touching the loader.
     */
    public boolean cancelled;

    public TypefaceCallback(CoroutineSource coroutineSource, Typeface typeface) {
        this.typeface = typeface;
        this.holder = coroutineSource;
    }

    @Override
    public final void y(Typeface typeface, boolean z) {
        if (!cancelled) {
            // holder.loader must hold a TypefaceLoader, or this cast throws.
            TypefaceLoader typefaceLoader = (TypefaceLoader) holder.loader;
            if (typefaceLoader.matches(typeface)) {
                typefaceLoader.setPending(false);
            }
        }
    }

    @Override
    public final void x(int i) {
        if (cancelled) {
            return;
        }
        TypefaceLoader typefaceLoader = (TypefaceLoader) holder.loader;
        if (typefaceLoader.matches(typeface)) {
            typefaceLoader.setPending(false);
        }
    }
}
