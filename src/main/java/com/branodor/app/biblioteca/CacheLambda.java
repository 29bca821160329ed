/*
 * Function1 with two uses chosen by kind. A kind of 0 checks a cache payload with
 * BibliotecaLocalCache.matchesPerfil against a captured String. Any other value colors a captured
 * GradientDrawable with the given int through LibraryCardView.setDrawableColor.
 */
package com.branodor.app.biblioteca;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.functions.Function1;

public final class CacheLambda implements Function1 {
    public final Object argument;
    public final int kind;

    public CacheLambda(int i, Object obj) {
        this.kind = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BibliotecaLocalCache.matchesPerfil((String) this.argument, (BibliotecaCachePayload) obj);
            default:
                return LibraryCardView.setDrawableColor((GradientDrawable) this.argument, ((Integer) obj).intValue());
        }
    }
}
