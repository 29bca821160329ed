package T7;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compat: stands for kotlin.collections.CollectionsKt__IterablesKt (collectionSizeOrDefault, flatten). */
public final class r {
    private r() {}

    /** CollectionsKt.collectionSizeOrDefault(Iterable, default) */
    public static int P(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    /** CollectionsKt.flatten(Iterable of Iterables) */
    @SuppressWarnings("unchecked")
    public static List<Object> Q(Iterable<?> iterable) {
        return CollectionsKt.flatten((Iterable<? extends Iterable<Object>>) iterable);
    }
}
