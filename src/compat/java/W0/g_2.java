// Stands for androidx.compose.ui.node.ComposeUiNode.Companion (R8 names): b = Constructor, f = SetMeasurePolicy,
// e = SetResolvedCompositionLocals, g = SetCompositeKeyHash, d = SetModifier, h = ApplyOnDeactivatedNodeAssertion.
package W0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Raw function types: ComposeUiNode is @PublishedApi internal, so Kotlin callers could not name the type.
@SuppressWarnings("rawtypes")
public final class g_2 {
    private g_2() {
    }

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function1 h = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
}
