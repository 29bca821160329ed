// Stands for the same R8-merged androidx.compose.material3 ButtonKt + IconButtonKt + DividerKt as player.f3_2, with
// AlertDialogKt, reached under this second name: g = HorizontalDivider(modifier, thickness, color) with the caller's
// Composer, $changed and $default (bit 0 = modifier, 1 = thickness, 2 = color); b = Button as player.f3_2.b;
// a = AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
// iconContentColor, titleContentColor, textContentColor, tonalElevation, properties), colours as packed longs;
// each handed on to the real composable.
package d0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;
import compat.compose.ComposeBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class f3_2 {
    private f3_2() {
    }

    public static void g(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        ComposeBridge.horizontalDivider(modifier, thickness, color, composer, changed, defaults);
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, Object border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int defaults) {
        player.f3_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer,
                changed, defaults);
    }

    public static void a(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int defaults) {
        ComposeBridge.alertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape,
                containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
                composer, changed, changed1, defaults);
    }
}
