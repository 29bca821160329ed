package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Compat: stands for kotlin.collections.CollectionsKt (R8 merged these functions under one name,
 * some with their arguments reordered). Each member hands on to the stdlib function named.
 */
public final class ListUtils {
    private ListUtils() {}

    /**
     * CollectionsKt.joinTo$default: mask bit 2 = separator, 4 = prefix, 8 = postfix, 16 = limit,
     * 32 = truncated, 64 = transform left at their defaults.
     */
    public static <T, A extends Appendable> A joinTo(Iterable<? extends T> iterable, A buffer, CharSequence separator,
            CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinTo(iterable, buffer,
                (mask & 2) != 0 ? ", " : separator,
                (mask & 4) != 0 ? "" : prefix,
                (mask & 8) != 0 ? "" : postfix,
                -1, "...",
                (mask & 64) != 0 ? null : transform);
    }

    /** CollectionsKt.getOrNull(list, index) */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** CollectionsKt.last(List) */
    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** CollectionsKt.firstOrNull(List) */
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.collectionSizeOrDefault(Iterable, default) */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
