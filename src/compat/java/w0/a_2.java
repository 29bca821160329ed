// Stands for androidx.compose.ui.ComposedModifierKt: c = materializeModifier(composer, modifier).
package w0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    /**
     * Returns the modifier with its composed elements expanded against the given composer, so it
     * must be called while that composer is composing.
     */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
