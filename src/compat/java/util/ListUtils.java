/*
 * Wraps Kotlin's listOf(element) so Java callers get a one-element list from a static method.
 */
package util;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compat: stands for kotlin.collections.CollectionsKt.listOf(element). */
public final class ListUtils {
    private ListUtils() {}

    /** CollectionsKt.listOf(element) */
    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
