/*
 * Collects the fragment entry points of the music, TV, browse, movies, home, series, auth and
 * library screens into one abstract Hilt fragment component, alongside Hilt's own fragment
 * interfaces. The class declares no members, so every method it offers is inherited from these
 * interfaces.
 */
package app.ui2;

import app.music.ui.DetailFragmentEntryPoint;
import app.music.ui.HomeFragmentEntryPoint;
import app.music.ui.SongsFragmentEntryPoint;
import app.tv.ui.ListFragmentEntryPoint;
import app.drawable.FragmentEntryPoint;
import app.browse.BrowseFragmentEntryPoint;
import app.movies.ui.DetailComponent;
import app.movies.ui.MoviesFragmentEntryPoint;
import app.home.RadioEntryPoint;
import app.series.ui.HomeEntryPoint;
import app.series.ui.ScreenEntryPoint;
import app.series.ui.SettingsEntryPoint;
import app.auth.tv.FragmentEntryPointAlpha;
import app.auth.tv.FragmentEntryPointBeta;
import app.auth.tv.FragmentEntryPointDelta;
import app.auth.tv.FragmentEntryPointEpsilon;
import app.auth.tv.FragmentEntryPointEta;
import app.auth.tv.FragmentEntryPointGamma;
import app.auth.tv.FragmentEntryPointZeta;
import com.branodor.app.biblioteca.TvBibliotecaFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding a fragment to the component means adding its entry point interface to this list.
 * FragmentHiltEntryPoint and the view-model factory entry point are listed here as well.
 */
public abstract class FragmentHiltComponent implements FragmentHiltEntryPoint, TvBibliotecaFragment_GeneratedInjector, FragmentEntryPoint, FragmentEntryPointZeta, FragmentEntryPointEta, FragmentEntryPointAlpha, FragmentEntryPointBeta, FragmentEntryPointGamma, FragmentEntryPointDelta, FragmentEntryPointEpsilon, ListFragmentEntryPoint, app.tv.ui.FragmentEntryPoint, BrowseFragmentEntryPoint, DetailComponent, MoviesFragmentEntryPoint, DetailFragmentEntryPoint, HomeFragmentEntryPoint, SongsFragmentEntryPoint, RadioEntryPoint, SettingsEntryPoint, HomeEntryPoint, ScreenEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
