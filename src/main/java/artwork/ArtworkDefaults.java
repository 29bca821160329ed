package artwork;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.music.ui.DefaultValueProvider;

public abstract class ArtworkDefaults {
    /**
     * Single static instance shared by every caller of this holder class.
     */
    public static final Lazy lazyClient = LazyKt.lazy(new DefaultValueProvider(21));
}
