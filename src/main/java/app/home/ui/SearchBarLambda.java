/*
 * Supplies three fixed composable bodies for a search bar, chosen by kind. Kind 0 passes the
 * Filled Search icon to h1_2.a, kind 1 passes a fixed prompt string to W4_2.b, and kind 2 passes
 * the Filled Clear icon with the label Limpiar to h1_2.a. One shared instance per kind is kept in
 * static fields and wrapped by SearchBarLambdaHolder.
 */
package app.home.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;

import androidx.compose.material.icons.filled.SearchKt;

import player.W4_2;
import player.h1_2;

import androidx.compose.runtime.Composer;

public final class SearchBarLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Instances hold no state apart from kind, so one instance per kind is reused by every caller.
     */
    public static final SearchBarLambda iconLambda = new SearchBarLambda(0);
    public static final SearchBarLambda placeholderLambda = new SearchBarLambda(1);
    public static final SearchBarLambda clearLambda = new SearchBarLambda(2);
    public final int kind;

    public SearchBarLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.kind;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // When the low two bits of the flags equal 2 and the Composer reports skipping,
                // skipToGroupEnd keeps the earlier output and nothing is emitted. Any other value,
                // such as 1 or 3, emits.
                if ((intValue & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                h1_2.a(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                W4_2.b("Buscar películas, series, música…", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                return kotlin.Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Kind 0 passes null as the second argument, while this branch passes the label
                // string there.
                h1_2.a(ClearKt.getClear(Icons.Filled.INSTANCE), "Limpiar", null, 0L, composer, 48, 12);
                return kotlin.Unit.INSTANCE;
        }
    }
}
