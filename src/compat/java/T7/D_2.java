package T7;

import kotlin.collections.MapsKt;

/** Compat: stands for kotlin.collections.MapsKt (mapCapacity). */
public final class D_2 {
    private D_2() {}

    /** MapsKt.mapCapacity(expectedSize) */
    public static int P(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
