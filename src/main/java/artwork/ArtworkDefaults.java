package artwork;

import O9.l;

import S7.o_2;

import app.music.ui.DefaultValueProvider;

public abstract class ArtworkDefaults {
    /**
     * Single static instance shared by every caller of this holder class.
     */
    public static final o_2 lazyClient = l.I(new DefaultValueProvider(21));
}
