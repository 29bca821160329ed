/*
 * A stateless two-argument function that casts its arguments to Integer and SongModel and returns
 * the key that BibliotecaScreenKt.songItemKey builds from them.
 */
package com.branodor.app.biblioteca;

import com.branodor.features.music.data.model.SongModel;

public final class SongItemLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return BibliotecaScreenKt.songItemKey((Integer) obj, (SongModel) obj2);
    }
}
