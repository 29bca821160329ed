// Stands for androidx.compose.foundation.layout.BoxScopeInstance (the scope a Box's content gets): a = the instance,
// a(modifier, alignment) = BoxScope.align.
package D;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class x_2 {
    public static final x_2 a = new x_2();

    private x_2() {
    }

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
