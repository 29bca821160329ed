/*
 * Adapts one upstream flow into another by turning each value it receives into a derived value and
 * emitting that to the wrapped downstream collector. The constructor's caseIndex fixes which
 * conversion every emit call applies, so one collector class serves many mapping jobs: reading
 * single fields from radio, now-playing and video player states, building download summaries from
 * lists of DownloadModel, and turning packed sizes into SizeSpec values. The collector keeps no
 * state between calls beyond the two constructor values, and it emits at most once for each
 * upstream value. The two size cases may emit nothing.
 */
package app.home

import app.player.ui.PlayerState
import app.player2.NowPlayingState
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadStatus
import density.PackedDpSize
import downloads.DownloadItem
import downloads.DownloadStatusUi
import geometry.PackedSize
import imagesize.PixelSize
import imagesize.SizeDefaults
import imagesize.SizeSpec
import kotlinx.coroutines.flow.FlowCollector
import offline.downloads.OfflineMoviesState
import offline.downloads.OfflineViewModel
import offline.series.OfflineSeriesState
import offline.series.SeriesDownloadsViewModel
import radio.viewmodel.RadioPlayerState
import sizing.SizeConfig
import summary.DownloadCounts
import summary.DownloadStatusGroups
import kotlin.math.roundToInt

/**
 * The caseIndex picks the conversion and must match the runtime type of the values sent in. A
 * mismatch throws ClassCastException at the cast of value, because the casts to R are unchecked
 * and are not tested at that point.
 */
class MappingCollector<T, R>(
    val downstream: FlowCollector<R>,
    val caseIndex: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Indexes 0 to 17 each have their own branch. Any other index, negative ones included,
        // falls to the else branch and is read as a PackedDpSize.
        when (caseIndex) {
            0 -> {
                val st = value as RadioPlayerState
                downstream.emit(st.currentStation as R)
            }
            1 -> {
                val st = value as RadioPlayerState
                downstream.emit(st.isPlaying as R)
            }
            2 -> {
                val st = value as NowPlayingState
                // A null currentSong gives a null id, which is still emitted downstream.
                downstream.emit(st.currentSong?.id as R)
            }
            3 -> {
                val st = value as NowPlayingState
                downstream.emit(st.currentSong as R)
            }
            4 -> {
                val st = value as NowPlayingState
                downstream.emit(st.isPlaying as R)
            }
            5 -> {
                val m = value as NowPlayingState
                downstream.emit(m.currentSong?.id as R)
            }
            6 -> {
                val items = value as List<DownloadModel>
                // associate keeps the last entry when two downloads share a contentId. An empty
                // list emits an empty map.
                val map = items
                    .associate {
                        it.contentId to DownloadItem(
                            contentId = it.contentId,
                            status = when (it.status) {
                                DownloadStatus.PENDING -> DownloadStatusUi.PENDIENTE
                                DownloadStatus.DOWNLOADING -> DownloadStatusUi.DESCARGANDO
                                DownloadStatus.PAUSED -> DownloadStatusUi.PAUSADA
                                DownloadStatus.COMPLETED -> DownloadStatusUi.COMPLETADA
                                DownloadStatus.FAILED -> DownloadStatusUi.FALLIDA
                                DownloadStatus.CANCELLED -> DownloadStatusUi.CANCELADA
                            },
                            percent = it.progressPercent
                        )
                    }
                downstream.emit(map as R)
            }
            7 -> {
                val list = value as List<DownloadModel>
                val completed = list.filter {
                    it.status == DownloadStatus.COMPLETED
                }
                // The three media counts include only completed items, matched by exact
                // contentType strings. activeCount uses the whole list, whatever the content type.
                val counts = DownloadCounts(
                    videosCount = completed.count {
                        it.contentType == "MOVIE"
                    },
                    episodesCount = completed.count {
                        it.contentType == "EPISODE"
                    },
                    songsCount = completed.count {
                        it.contentType == "SONG"
                    },
                    activeCount = list.count {
                        it.status in DownloadStatusGroups.activeStatuses
                    }
                )
                downstream.emit(counts as R)
            }
            8 -> {
                val items = value as List<DownloadModel>
                val movies = items.filter { it.contentType == "MOVIE" }
                // The three lists use only MOVIE items. A movie whose status falls in none of the
                // three groups appears in no list.
                val state = OfflineMoviesState(
                    activeItems = movies.filter {
                        it.status in OfflineViewModel.ACTIVE_STATUSES
                    },
                    completedItems = movies.filter {
                        it.status == DownloadStatus.COMPLETED
                    },
                    failedItems = movies.filter {
                        it.status in OfflineViewModel.FAILED_STATUSES
                    }
                )
                downstream.emit(state as R)
            }
            9 -> {
                val list = value as List<DownloadModel>
                val episodes = list.filter { it.contentType == "EPISODE" }
                val completed = episodes
                    .filter { it.status == DownloadStatus.COMPLETED }
                // The show key is a non-blank seriesName, otherwise the grandparent folder of
                // localPath, otherwise the title. For example, a blank seriesName with localPath
                // /d/Show/S2/e1.mp4 gives show "Show" and season "S2".
                val grouped = completed.groupBy {
                    it.seriesName?.takeIf { s ->
                        s.isNotBlank()
                    } ?: it.localPath?.let { p ->
                        java.io.File(p).parentFile?.parentFile?.name
                    } ?: it.title
                }.mapValues { (_, items) ->
                    items.groupBy { d ->
                        d.localPath?.let {
                            // If localPath is null or has no parent folder, the episode goes under
                            // the season key "Temporada 1".
                            java.io.File(it).parentFile?.name
                        } ?: "Temporada 1"
                    }
                }
                val state = OfflineSeriesState(
                    activeEpisodes = episodes.filter {
                        it.status in SeriesDownloadsViewModel.inProgressStatuses
                    },
                    completedByShowAndSeason = grouped,
                    failedEpisodes = episodes.filter {
                        it.status in SeriesDownloadsViewModel.stoppedStatuses
                    }
                )
                downstream.emit(state as R)
            }
            10 -> {
                val st = value as PlayerState
                downstream.emit(st.isPlaying as R)
            }
            11 -> {
                val st = value as PlayerState
                downstream.emit(st.videoVertical as R)
            }
            12 -> {
                val st = value as PlayerState
                downstream.emit(st.premiumBlocked as R)
            }
            13 -> {
                val st = value as NowPlayingState
                // Emits true while a song is loaded, whatever the playback state.
                downstream.emit((st.currentSong != null) as R)
            }
            14 -> {
                val st = value as RadioPlayerState
                downstream.emit((st.currentStation != null) as R)
            }
            15 -> {
                val st = value as NowPlayingState
                downstream.emit(st.isPlaying as R)
            }
            16 -> {
                val st = value as RadioPlayerState
                downstream.emit(st.isPlaying as R)
            }
            17 -> {
                val ps = value as PackedSize
                val packed = ps.packed
                // 9205357640488583168L is the packed marker for an unspecified size
                val result: SizeSpec? = if (packed == 9205357640488583168L) {
                    // The unspecified marker is emitted as SizeSpec.unspecified and does not go
                    // through the 0.5 check.
                    SizeSpec.unspecified
                } else {
                    val threshold = SizeConfig.default
                    // Both sides must be at least 0.5, otherwise result is null and nothing is
                    // emitted. For example, 10.4 x 20.6 becomes PixelSize(10) x PixelSize(21), and
                    // 0.4 x 30 emits nothing.
                    if (PackedSize.width(packed) >= 0.5 && PackedSize.height(packed) >= 0.5) {
                        val a = PackedSize.width(packed)
                        // Positive infinity passes the 0.5 check, so it is replaced here by
                        // SizeDefaults.defaultSize because it cannot be rounded to an Int.
                        val width = if (a.isInfinite() || a.isNaN()) {
                            SizeDefaults.defaultSize
                        } else {
                            PixelSize(PackedSize.width(packed).roundToInt())
                        }
                        val b = PackedSize.height(packed)
                        val height = if (b.isInfinite() || b.isNaN()) {
                            SizeDefaults.defaultSize
                        } else {
                            PixelSize(PackedSize.height(packed).roundToInt())
                        }
                        SizeSpec(width, height)
                    } else null
                }
                if (result != null) downstream.emit(result as R)
            }
            else -> {
                val ds = value as PackedDpSize
                val packed = ds.packed
                val threshold = SizeConfig.default
                // The low two bits select the bit layout of the width and height fields;
                // a stored value of 1 in a field means its maximum is zero.
                val mode = (3L and packed).toInt()
                // This maps mode 0 to shift 0, mode 1 to shift 2, mode 2 to shift 3 and mode 3 to
                // shift 5. The width field then has 18 - shift bits and the height field has 13 +
                // shift bits, so together they always take 31 bits.
                val shift = ((mode and 2) shr 1) * 3 + ((mode and 1) shl 1)
                // The width field starts at bit shift + 46. For example, in mode 0 it is bits 46
                // to 63, and a stored value of exactly 1 there sets zeroWidth.
                val zeroWidth = ((((1 shl (18 - shift)) - 1) and (packed shr (shift + 46)).toInt()) - 1) == 0
                // The height field starts at bit 33 and has shift + 13 bits. In mode 0 that is
                // bits 33 to 45.
                val zeroHeight = (((packed shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0
                // If either side is zero, nothing is emitted for this value.
                val result: SizeSpec? = if (zeroWidth or zeroHeight) null else {
                    val width = if (PackedDpSize.hasWidth(packed)) PackedDpSize.width(packed) else null
                    val height = if (PackedDpSize.hasHeight(packed)) PackedDpSize.height(packed) else null
                    // A side for which hasWidth or hasHeight is false becomes
                    // SizeDefaults.defaultSize, so a SizeSpec is still emitted with the other side
                    // kept.
                    val w = if (width != null) PixelSize(width) else SizeDefaults.defaultSize
                    val h = if (height != null) PixelSize(height) else SizeDefaults.defaultSize
                    SizeSpec(w, h)
                }
                if (result != null) downstream.emit(result as R)
            }
        }
    }
}
