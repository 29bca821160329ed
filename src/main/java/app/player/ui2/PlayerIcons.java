/*
 * Draws one of eleven player control icons, chosen by $classId, through the Compose
 * invoke(composer, changed) entry point, and the lambda holder classes wrap its static instances.
 * Each branch first applies the usual Compose skip check. It then fetches or builds an ImageVector
 * and passes it to h1_2.a, together with a Spanish label, the constant D0.v_2.d and, for some ids,
 * a size modifier. The vectors for ids 0 and 10 are assembled here from path data and cached in
 * static fields of other classes, so later calls reuse them.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import D.K0_2;

import D0.V_2;

import player.h1_2;

import java.util.ArrayList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.PauseKt;

public final class PlayerIcons implements kotlin.jvm.functions.Function2 {
    public static final PlayerIcons backIcon;
    public static final PlayerIcons forward10Icon;
    public static final PlayerIcons nextEpisodeIcon;
    public static final PlayerIcons nextIcon;
    public static final PlayerIcons pipIcon;
    public static final PlayerIcons previousEpisodeIcon;
    public static final PlayerIcons qualityIcon;
    public static final PlayerIcons rewind10Icon;
    public static final PlayerIcons stopIcon;
    public static final PlayerIcons subtitlesIcon;
    public static final PlayerIcons audioIcon;
    /**
     * Selects the drawing branch. The static block assigns 0 through 10, and any other value
     * reaches the default branch, which draws the filled pause icon labelled "Pausar".
     */
    public final int $classId;

    static {
        // Each static instance gets its own id, and the switch below maps each id to an icon.
        // Renumbering here without changing the cases would swap the icons behind these field
        // names.
        stopIcon = new PlayerIcons(0);
        nextIcon = new PlayerIcons(1);
        subtitlesIcon = new PlayerIcons(2);
        previousEpisodeIcon = new PlayerIcons(3);
        nextEpisodeIcon = new PlayerIcons(4);
        qualityIcon = new PlayerIcons(5);
        audioIcon = new PlayerIcons(6);
        forward10Icon = new PlayerIcons(7);
        rewind10Icon = new PlayerIcons(8);
        backIcon = new PlayerIcons(9);
        pipIcon = new PlayerIcons(10);
    }

    /**
     * The constructor is public, so callers can make instances with ids outside 0 to 10. Those
     * draw the pause icon from the default branch.
     */
    public PlayerIcons(int classId) {
        this.$classId = classId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Read once per call. Only cases 2 to 8 use it, as the base for their size modifier.
        Modifier companion = w0.n_2.p;
        switch (this.$classId) {
            case 0:
                // In Compose's changed bits, a low pair equal to 2 means the parameters are known
                // to be unchanged. If the composer is also skipping, the branch jumps to the group
                // end and draws nothing new. Every branch repeats this check.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Built lazily and cached on first use
                ImageVector stopVector = H3.e_2.h;
                if (stopVector == null) {
                    // The builder is created only on this null path, so later calls skip straight
                    // to drawing the cached vector.
                    J0.e_2 iconBuilder = new J0.e_2("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = J0.H_2.a;
                    V_2 solidColor = new V_2(D0.v_2.b);
                    // The nodes trace a 12 by 12 square. Start at (6,6), move right 12 to x=18,
                    // down 12 to y=18, then back to x=6; Close draws the left edge back up to
                    // (6,6).
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new PathNode.MoveTo(6.0f, 6.0f));
                    nodes.add(new PathNode.RelativeHorizontalTo(12.0f));
                    nodes.add(new PathNode.RelativeVerticalTo(12.0f));
                    nodes.add(new PathNode.HorizontalTo(6.0f));
                    nodes.add(PathNode.Close.INSTANCE);
                    J0.e_2.a(iconBuilder, nodes, solidColor);
                    stopVector = iconBuilder.b();
                    // Writing the vector to H3.e_2.h is what makes the null check above fail on
                    // the next call, so the path is not rebuilt.
                    H3.e_2.h = stopVector;
                }
                // Branches without a size modifier pass null, the value 3120 and a final 4. Sized
                // branches pass a modifier, 3504 and a final 0. If a modifier is added or removed,
                // these numbers must change with it.
                h1_2.a(stopVector, "Detener", null, D0.v_2.d, composer, 3120, 4);
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Uses app.ui.H_2.E(), the same vector source as case 4, but with the label
                // "Siguiente" and no size modifier.
                h1_2.a(app.ui.H_2.E(), "Siguiente", null, D0.v_2.d, composer, 3120, 4);
                return kotlin.Unit.INSTANCE;
            case 2:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Cases 2 to 8 get their vector from a helper call on every pass instead of
                // caching it in this class.
                ImageVector subtitlesVector = O9.d_2.z();
                // The size passed with companion is 24 for the subtitles, quality and audio icons
                // and 28 for the episode and seek icons.
                h1_2.a(subtitlesVector, "Subt\u00edtulos", K0_2.o(companion, 24), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 3:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The previous-episode vector comes from u2.e_2.w() and is drawn at size 28,
                // matching the next-episode icon in case 4.
                ImageVector skipPreviousIcon = u2.e_2.w();
                h1_2.a(skipPreviousIcon, "Episodio anterior", K0_2.o(companion, 28), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 4:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ImageVector skipNextIcon = app.ui.H_2.E();
                h1_2.a(skipNextIcon, "Siguiente episodio", K0_2.o(companion, 28), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 5:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The quality and audio icons (cases 5 and 6) share size 24 with subtitles, and
                // their vectors come from h4.b_2.B() and app.ui.H_2.B().
                ImageVector hdIcon = h4.b_2.B();
                h1_2.a(hdIcon, "Calidad", K0_2.o(companion, 24), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 6:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ImageVector languageIcon = app.ui.H_2.B();
                h1_2.a(languageIcon, "Audio", K0_2.o(companion, 24), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 7:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The forward and rewind icons (cases 7 and 8) take their vectors from O9.l.y()
                // and O9.d_2.x(). Their labels name a 10 second step, but this code does no
                // seeking itself.
                ImageVector forwardVector = O9.l.y();
                h1_2.a(forwardVector, "Adelantar 10s", K0_2.o(companion, 28), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 8:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                ImageVector rewindVector = O9.d_2.x();
                h1_2.a(rewindVector, "Retroceder 10s", K0_2.o(companion, 28), D0.v_2.d, composer, 3504, 0);
                return kotlin.Unit.INSTANCE;
            case 9:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // The arrow comes from Material's AutoMirrored filled set, which flips it in
                // right-to-left layouts.
                h1_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Atr\u00e1s", null, D0.v_2.d, composer, 3120, 4);
                return kotlin.Unit.INSTANCE;
            case 10:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Built lazily and cached on first use
                ImageVector pipVector = h4.b_2.e;
                if (pipVector == null) {
                    // Uses the same lazy pattern as id 0, with h4.b_2.e as the cache. Here the
                    // path comes from a G9.o_2 builder, and its node list pathBuilder.a is handed
                    // over once all segments are added.
                    J0.e_2 iconBuilder = new J0.e_2("Filled.PictureInPicture", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = J0.H_2.a;
                    V_2 solidColor = new V_2(D0.v_2.b);
                    G9.o_2 pathBuilder = new G9.o_2(1, false);
                    pathBuilder.t(19.0f, 7.0f);
                    pathBuilder.q(-8.0f);
                    pathBuilder.y(6.0f);
                    pathBuilder.q(8.0f);
                    pathBuilder.r(19.0f, 7.0f);
                    pathBuilder.l();
                    pathBuilder.t(21.0f, 3.0f);
                    pathBuilder.r(3.0f, 3.0f);
                    pathBuilder.n(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    pathBuilder.y(14.0f);
                    pathBuilder.n(0.0f, 1.1f, 0.9f, 1.98f, 2.0f, 1.98f);
                    pathBuilder.q(18.0f);
                    pathBuilder.n(1.1f, 0.0f, 2.0f, -0.88f, 2.0f, -1.98f);
                    pathBuilder.r(23.0f, 5.0f);
                    pathBuilder.n(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    pathBuilder.l();
                    pathBuilder.t(21.0f, 19.01f);
                    pathBuilder.r(3.0f, 19.01f);
                    pathBuilder.r(3.0f, 4.98f);
                    pathBuilder.q(18.0f);
                    pathBuilder.y(14.03f);
                    pathBuilder.l();
                    // solidColor is built from D0.v_2.b, while the drawing call below passes
                    // D0.v_2.d separately.
                    J0.e_2.a(iconBuilder, pathBuilder.a, solidColor);
                    pipVector = iconBuilder.b();
                    // After this write, every later PiP draw skips the builder calls above.
                    h4.b_2.e = pipVector;
                }
                h1_2.a(pipVector, "PiP", null, D0.v_2.d, composer, 3120, 4);
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Unlike the other branches without a modifier, this one passes 3072 instead of
                // 3120.
                h1_2.a(PauseKt.getPause(Icons.Filled.INSTANCE), "Pausar", null, D0.v_2.d, composer, 3072, 4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
