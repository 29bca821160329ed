/*
 * Provider that builds a BibliotecaViewModel from twelve dependencies, taking each one from its
 * own Provider on every get. The providers are stored in constructor order and passed by position
 * to newInstance. newInstance calls the ViewModel constructor in that same order. create is the
 * static entry point and also takes the providers by position.
 */
package com.branodor.app.biblioteca;

import app.feature.repository.RepositoryLoader;
import app.feature.repository.RepositoryWrapper;
import app.inject.Provider;
import app.music.domain.GetMusicFavoritesUseCase;
import app.music.domain.SongRepository;
import app.radio.domain.RepositoryHolder;
import app.radio.domain.RepositoryToggleHolder;
import app.series.domain.GetFavoriteSeriesUseCase;
import app.series.domain.ToggleFavoriteSeriesUseCase;
import app.session.SessionPrefs;
import radio.usecase.FetchEpisodesUseCase;
import radio.usecase.FetchSeriesUseCase;

public final class BibliotecaViewModel_Factory implements Provider {
    /**
     * The field names do not set the type: get casts this provider's value to FetchSeriesUseCase,
     * and every field below is cast to the type at the same position in newInstance.
     */
    private final Provider getFavoriteChannelsProvider;
    private final Provider getFavoriteMoviesProvider;
    private final Provider getFavoriteSeriesProvider;
    private final Provider getFavoriteStationsProvider;
    private final Provider getMusicFavoritesProvider;
    private final Provider localCacheProvider;
    private final Provider toggleFavoriteChannelProvider;
    private final Provider toggleFavoriteMovieProvider;
    private final Provider toggleFavoriteSeriesProvider;
    private final Provider toggleFavoriteStationProvider;
    private final Provider toggleMusicFavoriteProvider;
    private final Provider tokenManagerProvider;

    @Override
    public BibliotecaViewModel get() {
        // Calls each provider once per get, in argument order, so every ViewModel receives
        // whatever those providers hand out at that moment; a provider of the wrong type throws
        // ClassCastException here, not at construction.
        return newInstance((FetchSeriesUseCase) this.getFavoriteChannelsProvider.get(), (RepositoryHolder) this.getFavoriteStationsProvider.get(), (GetFavoriteSeriesUseCase) this.getFavoriteSeriesProvider.get(), (RepositoryLoader) this.getFavoriteMoviesProvider.get(), (GetMusicFavoritesUseCase) this.getMusicFavoritesProvider.get(), (FetchEpisodesUseCase) this.toggleFavoriteChannelProvider.get(), (RepositoryToggleHolder) this.toggleFavoriteStationProvider.get(), (ToggleFavoriteSeriesUseCase) this.toggleFavoriteSeriesProvider.get(), (RepositoryWrapper) this.toggleFavoriteMovieProvider.get(), (SongRepository) this.toggleMusicFavoriteProvider.get(), (SessionPrefs) this.tokenManagerProvider.get(), (BibliotecaLocalCache) this.localCacheProvider.get());
    }

    /**
     * Only stores the providers without calling them, so dependencies are resolved when get runs;
     * nothing here checks for null.
     */
    public BibliotecaViewModel_Factory(Provider getFavoriteChannelsProvider, Provider getFavoriteStationsProvider, Provider getFavoriteSeriesProvider, Provider getFavoriteMoviesProvider, Provider getMusicFavoritesProvider, Provider toggleFavoriteChannelProvider, Provider toggleFavoriteStationProvider, Provider toggleFavoriteSeriesProvider, Provider toggleFavoriteMovieProvider, Provider toggleMusicFavoriteProvider, Provider tokenManagerProvider, Provider localCacheProvider) {
        this.getFavoriteChannelsProvider = getFavoriteChannelsProvider;
        this.getFavoriteStationsProvider = getFavoriteStationsProvider;
        this.getFavoriteSeriesProvider = getFavoriteSeriesProvider;
        this.getFavoriteMoviesProvider = getFavoriteMoviesProvider;
        this.getMusicFavoritesProvider = getMusicFavoritesProvider;
        this.toggleFavoriteChannelProvider = toggleFavoriteChannelProvider;
        this.toggleFavoriteStationProvider = toggleFavoriteStationProvider;
        this.toggleFavoriteSeriesProvider = toggleFavoriteSeriesProvider;
        this.toggleFavoriteMovieProvider = toggleFavoriteMovieProvider;
        this.toggleMusicFavoriteProvider = toggleMusicFavoriteProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.localCacheProvider = localCacheProvider;
    }

    /**
     * Works by position: the nth provider becomes the nth constructor argument, so provider6 is
     * the one whose value get casts to FetchEpisodesUseCase.
     */
    public static BibliotecaViewModel_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12) {
        return new BibliotecaViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }

    /**
     * Builds the ViewModel directly from ready instances without any provider; the argument order
     * is the ViewModel constructor's.
     */
    public static BibliotecaViewModel newInstance(FetchSeriesUseCase fetchSeriesUseCase, RepositoryHolder repositoryHolder, GetFavoriteSeriesUseCase getFavoriteSeriesUseCase, RepositoryLoader repositoryLoader, GetMusicFavoritesUseCase getMusicFavoritesUseCase, FetchEpisodesUseCase fetchEpisodesUseCase, RepositoryToggleHolder repositoryToggleHolder, ToggleFavoriteSeriesUseCase toggleFavoriteSeriesUseCase, RepositoryWrapper repositoryWrapper, SongRepository songRepository, SessionPrefs sessionPrefs, BibliotecaLocalCache cache) {
        return new BibliotecaViewModel(fetchSeriesUseCase, repositoryHolder, getFavoriteSeriesUseCase, repositoryLoader, getMusicFavoritesUseCase, fetchEpisodesUseCase, repositoryToggleHolder, toggleFavoriteSeriesUseCase, repositoryWrapper, songRepository, sessionPrefs, cache);
    }
}
