// Stands for an R8-merged helper class. Members here (Compose UI part): x = TextUnitKt.getSp(Int),
// w = TextUnitKt.getSp(Double) (TextUnit as its packed long); J = lifecycle-viewmodel-compose
// viewModel(modelClass, owner, factory, extras) with its composer (key null). Other members of the merged class (app
// composables) belong to other slices and are added by their owners; e = the phone home (app.home.ui2.HomeScreen), handed
// on with the caller's $changed (R8 dropped its two other $changed words, always 0); a null view model is the
// default hiltViewModel().
package b0;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import app.home.ui2.HomeScreenKt;
import app.home.ui2.HomeViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import compat.compose.ComposeBridge;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    public static long x(int value) {
        return ComposeBridge.sp(value);
    }

    public static long w(double value) {
        return ComposeBridge.sp(value);
    }

    public static <VM extends ViewModel> VM J(Class<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    public static void e(Function1 onMovieClick, Function1 onSeriesClick, Function1 onResumeMovie, Function1 onResumeSeries,
            String profileName, String profileAvatar, Function0 onLibrary, Function0 onChangeProfile, Function0 onDownloads,
            Function0 onSearch, Function0 onLogout, Function1 onPlaylist, Function1 onRadio, Function1 onArtist,
            Function0 onAdmin, Function0 onReseller, Function0 onSync, Function0 onSuggestions, Function0 onRewards,
            String rewardsLabel, int selectedSection, int points, HomeViewModel viewModel, Composer composer, int changed) {
        HomeScreenKt.HomeScreen(onMovieClick, onSeriesClick, onResumeMovie, onResumeSeries, profileName, profileAvatar,
                onLibrary, onChangeProfile, onDownloads, onSearch, onLogout, onPlaylist, onRadio, onArtist, onAdmin, onReseller,
                onSync, onSuggestions, onRewards, rewardsLabel, selectedSection, points, viewModel, composer, changed, 0, 0,
                viewModel == null ? 1 << 22 : 0);
    }
}
