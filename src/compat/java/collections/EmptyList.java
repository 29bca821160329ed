package collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Compat: stands for kotlin.collections.EmptyList (INSTANCE = emptyList()). */
public final class EmptyList {
    private EmptyList() {}

    /** CollectionsKt.emptyList() */
    public static final List<Object> INSTANCE = CollectionsKt.emptyList();
}
