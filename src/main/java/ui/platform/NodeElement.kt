/*
 * A Compose modifier element that creates a NodeImpl for its owner view; update does nothing,
 * equality is by identity and the hash is the owner's.
 */
package ui.platform

import androidx.compose.ui.node.ModifierNodeElement

class NodeElement(
    private val owner: AndroidComposeView,
) : ModifierNodeElement<NodeImpl>() {
    override fun create() = NodeImpl(owner)

    override fun update(node: NodeImpl) {
    }

    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return owner.hashCode()
    }
}
