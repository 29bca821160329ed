// Stands for androidx.compose.foundation.lazy.LazyDslKt.LazyColumn as the minified code calls it through an R8-merged
// class: c(modifier, state, contentPadding, ..., content, composer, changed, defaults). Its callers pass only the
// modifier, the state (or null with its default bit) and the content padding; the other parameters go by their
// default bits (3-8), which have the real LazyColumn's order. The caller's $changed is not handed on (its slots
// follow the minified order), so the list compares its arguments itself. A and E are material icons R8 merged into the
// same class: A = Icons.Filled.Delete, E = Icons.Filled.Person (LibraryScreenContent's delete-artist and Artistas icons).
package android.support.v4.media.session;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class b_2 {
    private b_2() {
    }

    public static void c(Modifier modifier, LazyListState state, PaddingValues contentPadding, Object unused3,
            Object unused4, Object unused5, boolean unused6, Object unused7, Function1 content, Composer composer,
            int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, false, null, null, null, true, null, content, composer, 0,
                defaults | 0x1F8);
    }

    public static ImageVector A() {
        return DeleteKt.getDelete(Icons.Filled.INSTANCE);
    }

    public static ImageVector E() {
        return PersonKt.getPerson(Icons.Filled.INSTANCE);
    }
}
