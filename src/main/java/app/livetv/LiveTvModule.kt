package app.livetv

import app.collect.LiveTvMapper
import app.livetv.repository.ChannelRepository
import app.radio.domain.RadioFilterUseCase
import app.radio.domain.RepositoryHolder
import app.radio.domain.RepositoryHolderC
import app.network.error.ErrorHandler
import com.branodor.core.network.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import music.MusicMapper
import radio.usecase.FetchEpisodesUseCase
import radio.usecase.FetchSeriesUseCase

/**
 * Live TV, as the app's providers build it: the channel repository and the MusicMapper over it
 * (singletons), and the queries ChannelsViewModel takes over the MusicMapper; likewise the radio
 * repository and the LiveTvMapper over it, with what RadioListViewModel and BibliotecaViewModel take
 * over that.
 */
@Module
@InstallIn(SingletonComponent::class)
object LiveTvModule {
    @Provides
    @Singleton
    fun channelRepository(api: ApiService, errorHandler: ErrorHandler): app.livetv.data.ChannelRepository =
        app.livetv.data.ChannelRepository(api, errorHandler)

    @Provides
    @Singleton
    fun musicMapper(repository: app.livetv.data.ChannelRepository): MusicMapper = MusicMapper(repository)

    @Provides
    fun channelQueries(mapper: MusicMapper): ChannelRepository = ChannelRepository(mapper)

    @Provides
    fun favoriteChannels(mapper: MusicMapper): FetchSeriesUseCase = FetchSeriesUseCase(mapper)

    @Provides
    fun toggleFavoriteChannel(mapper: MusicMapper): FetchEpisodesUseCase = FetchEpisodesUseCase(mapper)

    @Provides
    @Singleton
    fun liveTvRepository(api: ApiService, errorHandler: ErrorHandler): LiveTvRepository = LiveTvRepository(api, errorHandler)

    @Provides
    @Singleton
    fun liveTvMapper(repository: LiveTvRepository): LiveTvMapper = LiveTvMapper(repository)

    @Provides
    fun radioFilterUseCase(mapper: LiveTvMapper): RadioFilterUseCase = RadioFilterUseCase(mapper, 1)

    @Provides
    fun radioRepositoryHolder(mapper: LiveTvMapper): RepositoryHolderC = RepositoryHolderC(mapper)

    @Provides
    fun favoriteStations(mapper: LiveTvMapper): RepositoryHolder = RepositoryHolder(mapper)
}
