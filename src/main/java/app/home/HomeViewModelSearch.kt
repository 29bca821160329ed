package app.home

import app.player.state.Result
import app.player.state.Success
import com.branodor.app.genre.custom.TitleNormalizer
import com.branodor.features.home.data.model.HomeItemModel

/**
 * Written for HomeViewModelSource.search, which SearchViewModel calls and the home feed's
 * HomeViewModelSource does not hold (kept here beside it, as an extension). The search goes through
 * the data source's fetches that nothing else calls: the live TV channels and radio stations whose
 * title holds the query (in TitleNormalizer's form, as the screen ranks them), then the music
 * search for the query (artists, then songs), after the movies and series whose title holds it (the data source's
 * searchTitles: the screens open them by tipo). A failed fetch is the result; Success holds the HomeItemModel list.
 */
suspend fun HomeViewModelSource.search(query: String): Result {
    val normalizedQuery = TitleNormalizer.normalize(query)
    val channels = dataSource.fetchLiveTvChannels("all")
    if (channels !is Success) return channels
    val stations = dataSource.fetchRadioStations(null)
    if (stations !is Success) return stations
    val music = dataSource.searchMusic(query)
    if (music !is Success) return music
    val titles = dataSource.searchTitles(query)
    if (titles !is Success) return titles
    @Suppress("UNCHECKED_CAST")
    val live = (channels.data as List<HomeItemModel>) + (stations.data as List<HomeItemModel>)
    @Suppress("UNCHECKED_CAST")
    return Success((titles.data as List<HomeItemModel>) + live.filter { TitleNormalizer.normalize(it.titulo).contains(normalizedQuery) } + (music.data as List<HomeItemModel>))
}
