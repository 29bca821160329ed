/*
 * Wraps one of five composable calls as a Function2 that takes a Composer and a changed-flags
 * Integer, so the call can be stored and invoked later. Each constructor fixes kind and stores its
 * arguments in shared, loosely typed fields. invoke casts those fields back according to kind
 * before calling the target. A field's meaning depends on kind: extra, for instance, holds a
 * Modifier for kinds 0 to 2, a PlayerViewModel for kind 3 and a String for kind 4.
 */
package app.livetv.ui;

import com.branodor.features.movies.data.model.MovieProgressModel;
import com.branodor.features.radio.data.model.RadioStationModel;
import com.branodor.features.series.data.model.EpisodeProgressModel;

import kotlin.Unit;

import app.compose2.ComposeHelpers;

import androidx.compose.runtime.Composer;
import g0.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose.MediaUiKt;

import app.player.ui.PlayerViewModel;
import app.player.ui.PlayerScreen;

import androidx.compose.ui.Modifier;

public final class ActionLambda implements Function2 {
    public final int kind;

    public final Object target;

    public final boolean enabled;

    public final Function0 onClick;

    public final Object secondary;

    public final Object extra;

    public final Object callback;

    /**
     * Builds kind 0, which invoke routes to RadioPlayerScreenKt.NowPlayingCard with the station,
     * both callbacks, the modifier and a Function1 callback.
     */
    public ActionLambda(RadioStationModel station, boolean enabled, Function0 onClick, Function0 secondary, Modifier modifier, Function1 callback, int changedFlags) {
        kind = 0;
        this.target = station;
        this.enabled = enabled;
        this.onClick = onClick;
        this.secondary = secondary;
        this.extra = modifier;
        this.callback = callback;
    }

    /**
     * Builds kind 3 for PlayerScreen.PlayerContent. Here target holds a third Function0 rather
     * than a model, and extra holds the view model.
     */
    public ActionLambda(Function0 onClick, Function0 secondary, Function0 target, boolean enabled, Function1 callback, PlayerViewModel viewModel, int changedFlags) {
        kind = 3;
        this.onClick = onClick;
        this.secondary = secondary;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
        this.extra = viewModel;
    }

    /**
     * Shared constructor in which the caller supplies kind. target must be an EpisodeProgressModel
     * for kind 1 or a MovieProgressModel for kind 2, or the cast in invoke throws
     * ClassCastException. Any other kind would make invoke apply casts meant for a different
     * constructor's field layout.
     */
    public ActionLambda(Object target, boolean enabled, Function0 onClick, Function0 secondary, Function0 callback, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
        this.onClick = onClick;
        this.secondary = secondary;
        this.callback = callback;
        this.extra = modifier;
    }

    /**
     * Builds kind 4. The Modifier goes into callback and the detail string into extra, and the
     * default branch of invoke reads them back from those same fields.
     */
    public ActionLambda(String title, String subtitle, String detail, boolean enabled, Function0 onClick, Modifier modifier, int changedFlags) {
        kind = 4;
        this.target = title;
        this.secondary = subtitle;
        this.extra = detail;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind outside 0 to 3 falls to the default branch, which expects the field layout of
        // the String constructor.
        switch (this.kind) {
            case 0: {
                // The incoming changed value is only cast and null-checked through getClass(). The
                // flags passed on always come from r.H(1), never from changedArg.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(1);
                RadioStationModel station = (RadioStationModel) this.target;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                Function0 secondary = (Function0) this.secondary;
                RadioPlayerScreenKt.NowPlayingCard(station, enabled, onClick, secondary, (Modifier) this.extra, (Function1) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(1);
                EpisodeProgressModel episode = (EpisodeProgressModel) this.target;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                Function0 secondary = (Function0) this.secondary;
                MediaUiKt.EpisodeActionRow(episode, enabled, onClick, secondary, (Function0) this.callback, (Modifier) this.extra, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(1);
                MovieProgressModel movie = (MovieProgressModel) this.target;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                Function0 secondary = (Function0) this.secondary;
                // Kind 2 calls a.a_2.d with the same argument order as kind 1, but with a
                // MovieProgressModel.
                a.a_2.d(movie, enabled, onClick, secondary, (Function0) this.callback, (Modifier) this.extra, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(1);
                Function0 onClick = this.onClick;
                Function0 secondary = (Function0) this.secondary;
                Function0 target = (Function0) this.target;
                boolean enabled = this.enabled;
                PlayerScreen.PlayerContent(onClick, secondary, target, enabled, (Function1) this.callback, (PlayerViewModel) this.extra, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(1);
                String title = (String) this.target;
                String subtitle = (String) this.secondary;
                String detail = (String) this.extra;
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                // The Modifier is read from callback here, matching where the String constructor
                // stored it.
                Modifier modifier = (Modifier) this.callback;
                ComposeHelpers.PlaybackHeader(title, subtitle, detail, enabled, onClick, modifier, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
