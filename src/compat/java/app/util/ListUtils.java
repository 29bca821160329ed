package app.util;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compat: stands for kotlin.collections.CollectionsKt (getOrNull with reordered arguments, contains). */
public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.getOrNull(list, index) */
    public static <T> T getAt(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.contains(Iterable, element) */
    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }
}
