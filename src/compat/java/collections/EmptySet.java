package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Compat: stands for kotlin.collections.EmptySet (INSTANCE = emptySet()). */
public final class EmptySet {
    private EmptySet() {}

    /** SetsKt.emptySet() */
    public static final Set<Object> INSTANCE = SetsKt.emptySet();
}
