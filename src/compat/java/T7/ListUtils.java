/*
 * Hands a collection and one element to the Kotlin stdlib's plus, which returns a new list with
 * the element appended and leaves the input unchanged.
 */
package T7;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compat: stands for kotlin.collections.CollectionsKt.plus(Collection, element). */
public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.plus(Collection, element) */
    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }
}
