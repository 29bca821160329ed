package app.library

import com.branodor.features.offline.data.model.DownloadModel

/**
 * Written from its one caller, GroupSongsBySubtitle, which sorts the downloaded songs with it before
 * grouping them by artist (the groups by key in natural String order, the songs inside each group in
 * this order). The order is a reading of the name: by title, in the same natural String order.
 */
class SongComparator : Comparator<DownloadModel> {
    override fun compare(a: DownloadModel, b: DownloadModel): Int = compareValues(a.title, b.title)
}
