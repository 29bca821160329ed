/*
 * Carries two values that e copies into a new PairNode and h writes onto an existing node, so both
 * paths leave the node with the same left and right.
 */
package app.layout.nodes

import W0.Z

internal data class PairNodeElement(
  val left: Any?,
  val right: Any?,
) : Z<PairNode>() {
  override fun e(): PairNode =
    PairNode().also { node ->
      node.left = left
      node.right = right
    }

  override fun h(node: PairNode) {
    node.left = left
    node.right = right
  }

  // Elements are equal only when they hold the very same instances
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PairNodeElement) return false
    if (left !== other.left) return false
    return right === other.right
  }
}
