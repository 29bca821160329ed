/*
 * Defers one of two composable tiles as a Function2 over a Composer: a radio station tile for kind
 * 0 and an episode row for kind 1. Each constructor fixes kind and fills the shared fields. invoke
 * casts them back before calling android.support.v4.media.session.b_2.h or
 * androidx.leanback.transition.c_2.e.
 */
package app.livetv.ui;

import com.branodor.features.player.data.model.EpisodioLista;
import com.branodor.features.radio.data.model.RadioStationModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import g0.r;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PlaybackTileLambda implements Function2 {
    public final int kind;

    public final Object item;

    public final boolean favorite;

    public final Function0 onPlay;

    public final Function0 onFavorite;

    /**
     * Holds the Modifier for kind 0 and the E5.EpisodeItemState for kind 1, and invoke casts it
     * according to kind.
     */
    public final Object callback;

    public PlaybackTileLambda(RadioStationModel station, boolean favorite, Function0 onPlay, Function0 onFavorite, Modifier modifier, int changedFlags) {
        kind = 0;
        this.item = station;
        this.favorite = favorite;
        this.onPlay = onPlay;
        this.onFavorite = onFavorite;
        this.callback = modifier;
    }

    /**
     * Kind 1 keeps state in callback, and invoke passes it third, between favorite and onPlay,
     * matching the parameter order of this constructor.
     */
    public PlaybackTileLambda(EpisodioLista episode, boolean favorite, E5.EpisodeItemState state, Function0 onPlay, Function0 onFavorite, int changedFlags) {
        kind = 1;
        this.item = episode;
        this.favorite = favorite;
        this.callback = state;
        this.onPlay = onPlay;
        this.onFavorite = onFavorite;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only null-checked through getClass(); the flags
                // passed on always come from r.H(1).
                int updatedChanged = r.H(1);
                RadioStationModel station = (RadioStationModel) this.item;
                boolean favorite = this.favorite;
                Function0 onPlay = this.onPlay;
                Function0 onFavorite = this.onFavorite;
                android.support.v4.media.session.b_2.h(station, favorite, onPlay, onFavorite, (Modifier) this.callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Only the two constructors set kind, to 0 or 1, so this default branch serves kind 1.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = r.H(1);
                EpisodioLista episode = (EpisodioLista) this.item;
                boolean favorite = this.favorite;
                E5.EpisodeItemState state = (E5.EpisodeItemState) this.callback;
                Function0 onPlay = this.onPlay;
                Function0 onFavorite = this.onFavorite;
                androidx.leanback.transition.c_2.e(episode, favorite, state, onPlay, onFavorite, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
