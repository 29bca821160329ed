// Stands for androidx.compose.material3.ButtonDefaults as R8 left it: a (field) = ContentPadding,
// a(containerColor, contentColor, composer, $default) = buttonColors(...) (the disabled colours are always defaulted,
// so R8 dropped them and the constant $changed), c = MinWidth, d = MinHeight (dp as float).
package d0;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Composer;
import compat.compose.ComposeBridge;

public final class B_2 {
    private B_2() {
    }

    public static final PaddingValues a = ButtonDefaults.INSTANCE.getContentPadding();
    public static final float c = ComposeBridge.buttonMinWidth();
    public static final float d = ComposeBridge.buttonMinHeight();

    public static ButtonColors a(long containerColor, long contentColor, Composer composer, int defaults) {
        return ComposeBridge.buttonColors(containerColor, contentColor, 0L, 0L, composer, 0, defaults | 12);
    }
}
