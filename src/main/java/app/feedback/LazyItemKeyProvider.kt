/*
 * Serves as the index-to-value function that a lazy list uses for item keys and content types.
 * Each call first reads items[index], so an out-of-range index always throws. Then, depending on
 * kind, it returns null, the element's id, or a fixed content-type string.
 */
package app.feedback

import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel

// Maps a lazy list index to an item key or content type; [kind] selects which list and which of the two.
class LazyItemKeyProvider(
    val kind: Int,
    val items: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = when (kind) {
        // Kinds 0 to 8 still read the element but give null.
        0, 1, 2, 3, 4, 5, 6, 7, 8 -> {
            items[index]
            null
        }
        // Odd kinds 9 to 17 return the element's id, for example kind 11 with index 2 gives
        // (items[2] as HomeItemModel).id.
        9 -> (items[index] as ContinueWatchingModel).contentId
        10 -> {
            items[index] as ContinueWatchingModel
            "continue_card"
        }
        11 -> (items[index] as HomeItemModel).id
        12 -> {
            items[index] as HomeItemModel
            "live_card"
        }
        13 -> (items[index] as HomeItemModel).id
        14 -> {
            items[index] as HomeItemModel
            "radio_card"
        }
        15 -> (items[index] as HomeItemModel).id
        16 -> {
            items[index] as HomeItemModel
            "recent_card"
        }
        17 -> (items[index] as HomeItemModel).id
        else -> {
            // Kind 18 lands here, and so does any other unlisted value, including negatives. The
            // cast runs before the string is returned, so an element of the wrong type throws.
            items[index] as HomeItemModel
            "top10_card"
        }
    }
}
