// Stands for androidx.compose.material3.TextKt: a = ProvideTextStyle(style, content), b = Text(String, ...) as R8 left it (autoSize, fontStyle, fontFamily,
// textDecoration and onTextLayout removed; Color/TextUnit as packed longs, TextOverflow as int). The $changed and
// $default masks keep the layout of the real 18-parameter Text, so they are handed on unchanged.
package player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.material3.TextKt;
import kotlin.jvm.functions.Function2;

public final class W4_2 {
    private W4_2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, s1.k textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        compat.compose.ComposeBridge.text(text, modifier, color, null, fontSize, null, fontWeight, null, letterSpacing,
                null, textAlign == null ? null : compat.compose.ComposeBridge.textAlign(textAlign.value), lineHeight,
                overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(TextStyle style, Function2 content, Composer composer, int changed) {
        TextKt.ProvideTextStyle(style, content, composer, changed);
    }
}
