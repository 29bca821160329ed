// Stands for androidx.compose.foundation.layout.LayoutWeightElement (the element behind RowScope/ColumnScope
// .weight(weight, fill)); that class is final and internal in Kotlin, so this Java element creates and updates the
// same LayoutWeightNode the way LayoutWeightElement does.
package D;

import androidx.compose.foundation.layout.LayoutWeightNode;
import androidx.compose.ui.node.ModifierNodeElement;

public final class m0_2 extends ModifierNodeElement<LayoutWeightNode> {
    private final float weight;
    private final boolean fill;

    public m0_2(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public LayoutWeightNode create() {
        return new LayoutWeightNode(weight, fill);
    }

    @Override
    public void update(LayoutWeightNode node) {
        node.setWeight(weight);
        node.setFill(fill);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof m0_2)) {
            return false;
        }
        m0_2 that = (m0_2) other;
        return weight == that.weight && fill == that.fill;
    }
}
