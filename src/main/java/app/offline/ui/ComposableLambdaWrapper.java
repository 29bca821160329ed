/*
 * A two-argument callback taking a Composer that replays one saved composable call. Each
 * constructor fixes kind and fills six untyped slots plus count. invoke switches on kind and casts
 * the slots back to the types that constructor stored. It then calls EpisodeItem, n3_2.b,
 * SearchBar or the stored ComposableLambda, passing the Composer and changed flags built from
 * count or from a constant.
 */
package app.offline.ui;

import androidx.compose.runtime.Composer;

import com.branodor.features.offline.data.model.DownloadModel;
import com.branodor.features.series.data.model.EpisodeModel;
import com.branodor.features.series.data.model.EpisodeProgressModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.helpers.AppScreensKt;

import app.ui.search.SearchBarKt;

import app.ui.callbacks.ItemCallbacks;

import D.U0_2;

import player.n3_2;

import g0.r;
import androidx.compose.ui.Modifier;

public final class ComposableLambdaWrapper implements Function2 {

    /**
     * 0 selects EpisodeItem, 1 selects n3_2.b and 2 selects SearchBar; any other value takes the
     * default branch, which invokes first as a ComposableLambda.
     */
    public final int kind;

    /**
     * The six slots have no fixed meaning; each branch casts them to the types its own constructor
     * stored, so filling them in another constructor's layout would throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * For kinds 0 and 3 this holds the caller's changed bits; for kind 1 it is n3_2.b's first
     * argument, and for kind 2 it is SearchBar's fourth argument.
     */
    public final int count;

    public ComposableLambdaWrapper(EpisodeModel episode, EpisodeProgressModel progress,
                                   Function0 watched, DownloadModel download,
                                   Function0 onClick, Modifier modifier, int count) {
        this.kind = 0;
        this.first = episode;
        this.second = progress;
        this.third = watched;
        // download goes to fifth and onClick to fourth; the case 0 branch reads them back the same
        // way, so EpisodeItem still receives them in constructor order.
        this.fifth = download;
        this.fourth = onClick;
        this.sixth = modifier;
        this.count = count;
    }

    public ComposableLambdaWrapper(int count, androidx.compose.runtime.internal.ComposableLambda play, androidx.compose.runtime.internal.ComposableLambda pause,
                                   androidx.compose.runtime.internal.ComposableLambda seek, androidx.compose.runtime.internal.ComposableLambda next, U0_2 quality,
                                   androidx.compose.runtime.internal.ComposableLambda close, int i) {
        this.kind = 1;
        this.count = count;
        this.first = play;
        this.second = pause;
        this.third = seek;
        this.fourth = next;
        this.fifth = quality;
        this.sixth = close;
    }

    /**
     * The fourth argument, an int, is kept in count and passed on as SearchBar's fourth argument.
     */
    public ComposableLambdaWrapper(String value, String onValueChange, String label,
                                   int visualTransformation, Function0 modifier,
                                   Function0 keyboardOptions, Modifier keyboardActions,
                                   int count) {
        this.kind = 2;
        this.first = value;
        this.second = onValueChange;
        this.fifth = label;
        this.count = visualTransformation;
        this.third = modifier;
        this.fourth = keyboardOptions;
        this.sixth = keyboardActions;
    }

    /**
     * Kind 3 stores content in first; the default branch invokes it with second through sixth, the
     * Composer, and flags built from isActive.
     */
    public ComposableLambdaWrapper(androidx.compose.runtime.internal.ComposableLambda content, String avatarUrl,
                                   Boolean initials, ItemCallbacks showPassword,
                                   Object rememberPasswordLauncherForActivityResult,
                                   Object passwordVisibilityToggle, int isActive) {
        this.kind = 3;
        this.first = content;
        this.second = avatarUrl;
        this.third = initials;
        this.fourth = showPassword;
        this.fifth = rememberPasswordLauncherForActivityResult;
        this.sixth = passwordVisibilityToggle;
        this.count = isActive;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                // Sets the low bit of the saved flags before r.H, so a saved count of 6 is passed
                // as r.H(7).
                int $changed = r.H(count | 1);
                EpisodeModel episode = (EpisodeModel) first;
                EpisodeProgressModel progress = (EpisodeProgressModel) second;
                Function0 watched = (Function0) third;
                DownloadModel download = (DownloadModel) fifth;
                Function0 onClick = (Function0) fourth;
                Modifier modifier = (Modifier) sixth;
                AppScreensKt.EpisodeItem(episode, progress, watched, download, onClick, modifier,
                        $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                // Kinds 1 and 2 pass the constant r.H(1), whatever flags the caller had.
                int $changed = r.H(1);
                androidx.compose.runtime.internal.ComposableLambda play = (androidx.compose.runtime.internal.ComposableLambda) first;
                androidx.compose.runtime.internal.ComposableLambda pause = (androidx.compose.runtime.internal.ComposableLambda) second;
                androidx.compose.runtime.internal.ComposableLambda seek = (androidx.compose.runtime.internal.ComposableLambda) third;
                androidx.compose.runtime.internal.ComposableLambda next = (androidx.compose.runtime.internal.ComposableLambda) fourth;
                U0_2 quality = (U0_2) fifth;
                androidx.compose.runtime.internal.ComposableLambda close = (androidx.compose.runtime.internal.ComposableLambda) sixth;
                // count goes first here, ahead of the four lambdas, quality and close in slot
                // order.
                n3_2.b(count, play, pause, seek, next, quality, close,
                        $composer, $changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(1);
                String value = (String) first;
                String label = (String) second;
                String placeholder = (String) fifth;
                int enabled = count;
                Function0 trailingIcon = (Function0) third;
                Function0 leadingIcon = (Function0) fourth;
                Modifier textStyle = (Modifier) sixth;
                // SearchBar receives the slots in the order first, second, fifth, count, third,
                // fourth, sixth, which mirrors where the constructor put each argument.
                SearchBarKt.SearchBar(value, label, placeholder, enabled, trailingIcon, leadingIcon,
                        textStyle, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                // Unlike kind 0, the 1 is OR-ed onto the result of r.H(count) rather than onto
                // count itself.
                int $changed = r.H(count) | 1;
                Boolean initials = (Boolean) third;
                Object sixth = this.sixth;
                ((androidx.compose.runtime.internal.ComposableLambda) this.first).invoke((String) second, initials,
                        (ItemCallbacks) fourth, fifth, sixth, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
