package focus

import B0.E_2
import B0.d_2
import W0.G_2
import W0.l
import java.util.Comparator

/**
 * Orders nodes by tree position. Nodes passing d_2.r sort before those that fail it, and two
 * failing nodes compare equal.
 */
object FocusHierarchyComparator : Comparator<E_2?> {
	override fun compare(o1: E_2?, o2: E_2?): Int {
		if (d_2.r(o1) && d_2.r(o2)) {
			val layoutNode1 = l.x(o1)
			val layoutNode2 = l.x(o2)

			if (layoutNode1 != layoutNode2) {
				// Ancestors ordered from the root down to the node itself.
				val parents1 = mutableListOf<G_2>()
				var parent1: G_2? = layoutNode1
				while (parent1 != null) {
					parents1.add(0, parent1)
					parent1 = parent1.u()
				}
				val parents2 = mutableListOf<G_2>()
				var parent2: G_2? = layoutNode2
				while (parent2 != null) {
					parents2.add(0, parent2)
					parent2 = parent2.u()
				}

				// Find the nearest common ancestor.
				val lastIndex = minOf(parents1.size - 1, parents2.size - 1)
				// Both lists start at the root. The first index where they differ holds the two
				// children of the nearest common ancestor, which are ordered by v().
				for (index in 0..lastIndex) {
					if (parents1[index] != parents2[index]) {
						// We found a common ancestor, compare the two children of that ancestor.
						return parents1[index].v().compareTo(parents2[index].v())
					}
				}
				// Reached when one path is a prefix of the other, meaning one layout node is an
				// ancestor of the other.
				throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
			}
		} else if (d_2.r(o1)) {
			return -1
		} else if (d_2.r(o2)) {
			return 1
		}
		// Nodes on the same layout node also end up here as equal.
		return 0
	}
}
