/*
 * Captures every argument of one androidx.leanback.transition.k.i call: two visibility flags,
 * eleven Function0 handlers, a B0.x_2 value and a Modifier. This lets the call be replayed later.
 * Each invoke makes the call again with the Composer it is given and with changed flags derived
 * from the captured ones. Nothing is recomputed, so a replay always uses the values from
 * construction time.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class PlayerScreenLambda implements Function2 {

    public final boolean showControls;
    public final boolean showSubtitles;
    public final Function0 onBack;
    public final Function0 onPlayPause;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onSeekForward;
    public final Function0 onSeekBack;
    public final Function0 onSettings;
    public final Function0 onSubtitles;
    public final Function0 onQuality;
    public final Function0 onAudio;
    public final Function0 onCast;
    /**
     * Although the field is named holder, it receives the constructor's session argument and is
     * passed back to k.i in the session position.
     */
    public final B0.x_2 holder;
    public final Modifier style;
    public final int changedFlags;

    public PlayerScreenLambda(boolean showControls, boolean showSubtitles,
                       Function0 onBack, Function0 onPlayPause, Function0 onNext,
                       Function0 onPrevious, Function0 onSeekForward, Function0 onSeekBack,
                       Function0 onSettings, Function0 onSubtitles, Function0 onQuality,
                       Function0 onAudio, Function0 onCast, B0.x_2 session,
                       Modifier style, int changedFlags) {
        this.showControls = showControls;
        this.showSubtitles = showSubtitles;
        this.onBack = onBack;
        this.onPlayPause = onPlayPause;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSeekForward = onSeekForward;
        this.onSeekBack = onSeekBack;
        this.onSettings = onSettings;
        this.onSubtitles = onSubtitles;
        this.onQuality = onQuality;
        this.onAudio = onAudio;
        this.onCast = onCast;
        this.holder = session;
        this.style = style;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags, so for example 0 becomes 1, before updateChangedFlags
        // adjusts them for the replay.
        int i = changedFlags | 1;
        B0.x_2 session = holder;
        Modifier style = this.style;
        // All eleven handlers share the type Function0, so the compiler cannot catch a reordering.
        // Each handler must sit in the same position as in k.i's parameter list, or a button would
        // run the wrong action.
        androidx.leanback.transition.k.i(showControls, showSubtitles, onBack, onPlayPause, onNext, onPrevious,
                onSeekForward, onSeekBack, onSettings, onSubtitles, onQuality, onAudio, onCast, session, style,
                composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
