/*
 * Implements one Comparator<Any> that switches on kind to sort many unrelated element types. Each
 * branch casts both arguments to the type it expects, so pairing a kind with the wrong elements
 * throws ClassCastException. Branches 12 and 13 compare lists by first picking each list's largest
 * member, and branch 12 creates SortingComparator instances of kinds 15 and 16 for that step.
 * Several branches pass b before a to sort descending, and any kind below 0 or above 22 falls to a
 * descending score order.
 */
package util.sort

import cards.ItemClickAction
import cards.FeaturedCardHolder
import ranking.RankedItem
import selection.CandidateEntry
import selection.Candidate
import selection.SelectionRules
import selection.QueueItem
import selection.ScoredEntry
import weights.WeightedEntry
import conditions.ConditionProvider
import layout.LayoutNode
import naming.NamedValue
import chain.CompareChain
import chain.CompletionTask
import tasks.TaskEntry
import spans.Span
import schedule.ScheduledItem
import scores.ScoredItem
import java.util.Collections
import java.util.Comparator
import java.util.List

/** Comparator whose ordering is selected by [kind]. */
class SortingComparator(val kind: Int) : Comparator<Any> {

    /**
     * A negative result puts a first; branches that read b before a therefore give descending
     * order.
     */
    override fun compare(a: Any, b: Any): Int = when (kind) {
        0 -> Integer.compare((a as SlotEntry).info.index, (b as SlotEntry).info.index)
        1 -> java.lang.Long.compare((a as TimedEntry).timestamp, (b as TimedEntry).timestamp)
        // More set bits sorts first: 7 (three bits) comes before 8 (one bit).
        2 -> Integer.bitCount(b as Int) - Integer.bitCount(a as Int)
        3 -> compareValues((b as FeaturedCardHolder).rank, (a as FeaturedCardHolder).rank)
        4 -> compareValues((a as ItemClickAction).index, (b as ItemClickAction).index)
        5 -> (a as NamedValue).name.compareTo((b as NamedValue).name)
        // Sorts by descending secondRank, then ascending primaryKey, then ascending secondaryKey,
        // because only the first comparison puts b on the left.
        6 -> { val x = b as RankedItem; val y = a as RankedItem
            Integer.compare(x.secondRank, y.secondRank).let { if (it != 0) it else y.primaryKey.compareTo(x.primaryKey).let { j -> if (j != 0) j else y.secondaryKey.compareTo(x.secondaryKey) } } }
        // Sorts descending on all three keys (firstRank, then primaryKey, then secondaryKey),
        // since each comparison puts b on the left.
        7 -> { val x = b as RankedItem; val y = a as RankedItem
            Integer.compare(x.firstRank, y.firstRank).let { if (it != 0) it else x.primaryKey.compareTo(y.primaryKey).let { j -> if (j != 0) j else x.secondaryKey.compareTo(y.secondaryKey) } } }
        // Shorter arrays first; equal lengths by the first differing signed byte
        8 -> { val x = a as ByteArray; val y = b as ByteArray
            // fold keeps the first non-zero byte difference; for example, [1,5] against [1,3]
            // gives 2, so the second array sorts first.
            if (x.size != y.size) x.size - y.size else x.indices.fold(0) { acc, i -> if (acc != 0) acc else x[i] - y[i] } }
        // Higher weight sorts first.
        9 -> Integer.compare((b as TaskEntry).weight, (a as TaskEntry).weight)
        // -1 sorts before every other value
        10 -> { val x = a as Int; val y = b as Int; if (x == -1) if (y == -1) 0 else -1 else if (y == -1) 1 else x - y }
        // Orders lists by the priority of their first element, ascending; an empty list throws
        // when [0] is read.
        11 -> Integer.compare((((a as List<*>)[0]) as QueueItem).priority, (((b as List<*>)[0]) as QueueItem).priority)
        12 -> { val ab = a as List<*>; val bb = b as List<*>
            // mA and mB are each list's maximum under kind 15; an empty list makes Collections.max
            // throw NoSuchElementException.
            val mA = Collections.max(ab, SortingComparator(15)) as Candidate; val mB = Collections.max(bb, SortingComparator(15)) as Candidate
            // The chain starts from the kind 15 comparison of the two maxima, then compares list
            // sizes, then compares each list's kind 16 maximum using kind 16.
            CompletionTask.of(Candidate.comparePreferences(mA, mB)).compareInts(ab.size, bb.size)
                .compareWith(Collections.max(ab, SortingComparator(16)) as Candidate, Collections.max(bb, SortingComparator(16)) as Candidate, SortingComparator(16))
                .result() }
        // Each list's largest entry under ScoredEntry's natural ordering is found first, and
        // compareScore then compares those two entries.
        13 -> Collections.max(a as List<ScoredEntry>).compareScore(Collections.max(b as List<ScoredEntry>))
        // Only the first element of each list is ranked, so an empty list throws.
        14 -> ((a as List<*>)[0] as CandidateEntry).compareRank((b as List<*>)[0] as CandidateEntry)
        15 -> Candidate.comparePreferences(a as Candidate, b as Candidate)
        16 -> { val x = a as Candidate; val y = b as Candidate
            // g is chosen from x alone: plain valueOrdering when x is in bounds and supported,
            // otherwise its inverted() form. g is then used for dimension and for the final value
            // comparison.
            val g = if (x.inBounds && x.supported) SelectionRules.valueOrdering else SelectionRules.valueOrdering.inverted()
            // When x prefers the lowest value, value is compared first with the inverted ordering,
            // ahead of every other key.
            val sol = if (x.options.preferLowest) CompareChain.initial.compareWith(x.value, y.value, SelectionRules.valueOrdering.inverted()) else CompareChain.initial
            val sol2 = sol.compareFlags(x.preferred, y.preferred).compareWith(x.dimension, y.dimension, g)
            // Metric takes part only when x both has a metric and that metric matches.
            val sol3 = if (x.hasMetric && x.metricMatches) sol2.compareInts(x.metric, y.metric) else sol2
            // The marked flags come next, and value under g is the last tie-breaker.
            sol3.compareFlags(x.marked, y.marked).compareWith(x.value, y.value, g).result() }
        // Sorts ascending by order, using the difference of the two orders.
        17 -> (a as WeightedEntry).order - (b as WeightedEntry).order
        // Float.compare ranks NaN above every other float, so NaN weights sort last.
        18 -> java.lang.Float.compare((a as WeightedEntry).weight, (b as WeightedEntry).weight)
        19 -> { val x = a as LayoutNode; val y = b as LayoutNode
            val xg = x.delegate.placement.elevation; val yg = y.delegate.placement.elevation
            // Lower elevation sorts first; equal elevations fall back to placementOrder.
            if (xg == yg) compareValues(x.placementOrder(), y.placementOrder()) else java.lang.Float.compare(xg, yg) }
        20 -> compareValues((a as ConditionProvider).level, (b as ConditionProvider).level)
        // Shorter spans sort first: a span 2..5 (length 3) comes before 0..10 (length 10).
        21 -> { val x = a as Span; val y = b as Span; (x.end - x.start) - (y.end - y.start) }
        22 -> { val x = a as ScheduledItem; val y = b as ScheduledItem
            val xu = x.time; val yu = y.time
            // Equal times defer to compareTieBreak; otherwise the earlier time sorts first,
            // returning -1 or 1 because a Long difference might not fit in an Int.
            if (xu - yu == 0L) x.compareTieBreak(y) else if (xu < yu) -1 else 1 }
        else -> Integer.compare((b as ScoredItem).score, (a as ScoredItem).score)
    }
}
