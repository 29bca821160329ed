// Stands for an R8-merged class. Icon members (material-icons-extended getters): E = Icons.Filled.SkipNext,
// B = Icons.Filled.Language. Other members belong to other slices.
package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LanguageKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class H_2 {
    private H_2() {
    }

    public static ImageVector E() {
        return SkipNextKt.getSkipNext(Icons.Filled.INSTANCE);
    }

    public static ImageVector B() {
        return LanguageKt.getLanguage(Icons.Filled.INSTANCE);
    }
}
