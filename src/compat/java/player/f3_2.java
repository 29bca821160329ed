// Stands for R8-merged androidx.compose.material3 ButtonKt + IconButtonKt + DividerKt as R8 left them:
//   b = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content)  (interactionSource removed)
//   p = TextButton(onClick, modifier, enabled, shape, colors, elevation, content)  (border, contentPadding, interactionSource removed)
//   h = IconButton(onClick, modifier, enabled, colors, interactionSource, content)  (shape removed)
//   g = HorizontalDivider(modifier, thickness, color)
// Removed parameters are always defaulted by the callers; the $changed/$default masks keep the real layouts.
package player;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import compat.compose.ComposeBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class f3_2 {
    private f3_2() {
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Object border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        ComposeBridge.button(onClick, modifier, enabled, shape, colors, elevation,
                (androidx.compose.foundation.BorderStroke) border, contentPadding, null, content, composer, changed,
                defaults);
    }

    public static void p(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Function3 content, Composer composer, int changed, int defaults) {
        ComposeBridge.textButton(onClick, modifier, enabled, shape, colors, elevation, null, null, null, content,
                composer, changed, defaults);
    }

    public static void h(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed,
            int defaults) {
        ComposeBridge.iconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer,
                changed, defaults);
    }

    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        ComposeBridge.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }
}
