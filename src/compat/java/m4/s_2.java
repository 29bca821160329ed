// Stands for an R8-merged helper class (kotlin stdlib and material icons): r = CollectionsKt.createListBuilder()
// (buildList's builder, a kotlin.collections.builders.ListBuilder), p = CollectionsKt.build(builder) (buildList's
// result), n = the lazily built Icons.Filled.WifiOff (material-icons-extended keeps the built vector in a static).
package m4;

import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class s_2 {
    private s_2() {
    }

    public static ImageVector n;

    public static ListBuilder r() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static List p(List builder) {
        return CollectionsKt.build(builder);
    }
}
