/*
 * Holds one shared volatile playlist reference that starts as Kotlin's empty list singleton.
 */
package app.diagnostics;

import kotlin.collections.EmptyList;

public abstract class LazyValueHolder {

    public static volatile java.util.List<PlaylistItem> playlist;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        playlist = emptyList;
    }
}
