/*
 * Tells DiffUtil how the old and new lists of home rows relate. A row keeps its identity by id,
 * and its contents count as unchanged only when both the model and its entry in the rating maps
 * are equal.
 */
package app.tv.ui

import androidx.recyclerview.widget.DiffUtil
import com.branodor.features.home.data.model.ContinueWatchingModel
import com.branodor.features.home.data.model.HomeItemModel

// Mode 0 compares ContinueWatchingModel items by contentId, any other mode HomeItemModel items by id.
class HomeDiffCallback(
	val oldList: List<Any>,
	val newList: List<Any>,
	val oldRatings: Map<String, Float>,
	val newRatings: LinkedHashMap<String, Float>,
	val mode: Int
) : DiffUtil.Callback()
{
	override fun getOldListSize() = oldList.size
	override fun getNewListSize() = newList.size

	override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean
	{
		return when (mode)
		{
			// The casts assume every item in both lists matches the mode; an item of the other
			// type throws ClassCastException.
			0 -> (oldList[oldPos] as ContinueWatchingModel).contentId == (newList[newPos] as ContinueWatchingModel).contentId
			else -> (oldList[oldPos] as HomeItemModel).id == (newList[newPos] as HomeItemModel).id
		}
	}

	override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean
	{
		when (mode)
		{
			0 ->
			{
				val old = oldList[oldPos] as ContinueWatchingModel
				val new = newList[newPos] as ContinueWatchingModel
				if (old == new)
				{
					// también validar rating
					val oldRating = oldRatings[old.contentId]
					val newRating = newRatings[new.contentId]
					// Ratings match when both are absent, or both are present and equal. For
					// example, old 4.5 and new null gives false, so a rating that appears or
					// disappears redraws the row even when the model is equal.
					if (if (oldRating == null) newRating == null else newRating != null && oldRating == newRating)
					{
						return true
					}
				}
				return false
			}

			else ->
			{
				val old = oldList[oldPos] as HomeItemModel
				val new = newList[newPos] as HomeItemModel
				if (old == new)
				{
					// también validar rating
					val oldRating = oldRatings[old.id]
					val newRating = newRatings[new.id]
					if (if (oldRating == null) newRating == null else newRating != null && oldRating == newRating)
					{
						return true
					}
				}
				return false
			}
		}
	}
}
