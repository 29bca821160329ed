/*
 * Renders one of twenty-nine layouts chosen by an integer variant, each built around the same
 * Function0 held in $content. Simple variants hand content and a shared label lambda straight to
 * f3_2.h or f3_2.p. The wrapping variants 6, 8, 12, 14, 20, 26 and the default instead build a
 * fresh ScreenContentLambda of a lower variant with the same content, wrap it with q0.e_2.e and a
 * site-specific constant, and pass that as the third argument of d0.q_2.b. Every branch first
 * tests the low bits of the changed flags and the composer's skipping state, and calls
 * skipToGroupEnd instead of drawing when both allow it.
 */
package app.livetv;

import D.K0_2;

import kotlin.Unit;

import common.Labels;
import common.Spacings;

import app.accounts.AdminButtonStyles;
import app.accounts.AdminComposableCache;
import app.accounts.AdminMenuStyles;

import app.artist.ArtistSingletons;

import app.feedback.FeedbackScreen;
import app.feedback.FeedbackSingletons;

import app.library.LibraryComposables;

import app.offline.ui.SeriesCardKt;
import app.offline.ui.SeriesLambdas;

import app.password.ResellerComposables;
import app.password.ResellerScreensKt;

import app.playlist.addto.AddToPlaylistSingletons;

import app.register.RegisterSingletons;

import app.rewards.RewardsDialogSingletons;
import app.rewards.RewardsScreenKt;
import app.rewards.RewardsScreenSingletons;

import app.ui.components.DownloadActionKeys;
import app.ui.components.MovieCardKt;

import offline.downloads.DownloadsSingletons;

import offline.series.SeriesSingletons;

import icons.IconSingletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import player.f3_2;
import player.m5_2;
import androidx.compose.ui.Modifier;

/**
 * Both fields are final, so a given instance always renders the same variant around the same
 * content object.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Passed unchecked to every variant except 15, the only branch that tests it for null before
     * use.
     */
    public final kotlin.jvm.functions.Function0 $content;
    /**
     * Picks the branch: 0 through 27 each name a case, and any other value, including negatives or
     * 28 and above, falls to the default branch.
     */
    public final int variant;

    /**
     * The parameter order is variant first, then content; each wrapping branch below calls it that
     * way with its inner variant and its own content.
     */
    public ScreenContentLambda(int variant, kotlin.jvm.functions.Function0 content) {
        this.variant = variant;
        this.$content = content;
    }

    // Each variant renders another button or dialog body around the same click action.
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Declared once and assigned in every case from the same composerArg cast.
        Composer composer;
        // Read on every call even though most variants pass null; only 1, 2, 3, 16, 18 and 21 give
        // it to K0_2.o together with a size.
        Modifier modifier = w0.n_2.p;
        kotlin.jvm.functions.Function0 content = this.$content;
        // Every branch returns this same Unit, whether it drew or skipped.
        Unit unit = Unit.INSTANCE;
        // No case falls through: each one ends in its own return, including case 1, which has no
        // braces.
        switch (this.variant) {
            case 0: {
                composer = (Composer) composerArg;
                // changedArg arrives boxed, so it is unboxed before the bit test.
                int changed = ((Number) changedArg).intValue();
                // Drawing happens unless the low two bits equal 2 and the composer is skipping;
                // for example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7 gives 3 and
                // always draws.
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = LiveTvComposables.entendidoButton;
                    // Variants 23 and 24 use this same f3_2.p call shape and trailing ints,
                    // differing only in the lambda in the seventh position.
                    f3_2.p(content, null, false, null, null, null, composableLambda, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 1:
                composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Calls that pass a sized modifier end with 1572912 and 60, while those
                    // passing null end with 1572864 and 62; keep each pair with its argument shape
                    // when editing a branch.
                    f3_2.h(content, K0_2.o(modifier, SeriesCardKt.indicatorSize), false, null, null, SeriesLambdas.buttonLabel, composer, 1572912, 60);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            case 2: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Same shape as variant 1, sized by MovieCardKt.iconSize with
                    // DownloadActionKeys.DOWNLOADING_KEY as the label argument.
                    f3_2.h(content, K0_2.o(modifier, MovieCardKt.iconSize), false, null, null, DownloadActionKeys.DOWNLOADING_KEY, composer, 1572912, 60);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Same shape again, sized by Spacings.screenPadding and labelled by
                    // Labels.label.
                    f3_2.h(content, K0_2.o(modifier, Spacings.screenPadding), false, null, null, Labels.label, composer, 1572912, 60);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Plain form with no modifier: only content and ArtistSingletons.artistLambda
                    // change from branch to branch.
                    f3_2.h(content, null, false, null, null, ArtistSingletons.artistLambda, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The inner body that variant 6 builds; drawn directly it is a plain f3_2.h
                    // call with AdminButtonStyles.backStyle.
                    f3_2.h(content, null, false, null, null, AdminButtonStyles.backStyle, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // A new ScreenContentLambda(5) sharing this content is created on each drawing
                    // pass and handed, through q0.e_2.e with its own constant, to d0.q_2.b after
                    // adminTitleStyle.
                    d0.q_2.b(AdminButtonStyles.adminTitleStyle, null, q0.e_2.e(-1644163324, new ScreenContentLambda(5, content), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The inner body for variant 8, using AdminComposableCache.returnStyle.
                    f3_2.h(content, null, false, null, null, AdminComposableCache.returnStyle, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Same wrapping pattern as variant 6, but with variant 7 inside and
                    // vipCreateStyle first; no color argument is passed, so the trailing ints stay
                    // 390 and 250.
                    d0.q_2.b(AdminComposableCache.vipCreateStyle, null, q0.e_2.e(-581334175, new ScreenContentLambda(7, content), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Variant 9 is not wrapped by any branch in this class and is drawn only when
                    // chosen directly.
                    f3_2.h(content, null, false, null, null, AdminMenuStyles.cancelStyle, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    f3_2.h(content, null, false, null, null, AddToPlaylistSingletons.addToPlaylistLambda, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The inner body for variant 12.
                    f3_2.h(content, null, false, null, null, RewardsScreenSingletons.lambdaBackButton, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Unlike 6, 8 and 20, this wrapper also passes
                    // m5_2.b(RewardsScreenKt.ColorSuccess, composer) in the seventh position and
                    // ends with 186 instead of 250; 14, 26 and the default do the same with their
                    // own colors.
                    d0.q_2.b(RewardsScreenSingletons.lambdaPointsLabel, null, q0.e_2.e(-1398873020, new ScreenContentLambda(11, content), composer), null, 0.0f, null, m5_2.b(RewardsScreenKt.ColorSuccess, composer), composer, 390, 186);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    f3_2.h(content, null, false, null, null, RewardsDialogSingletons.lambdaPayButton, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Mirrors variant 12 with variant 13 inside and
                    // RewardsDialogSingletons.lambdaTitleText first, reading the same
                    // RewardsScreenKt.ColorSuccess.
                    d0.q_2.b(RewardsDialogSingletons.lambdaTitleText, null, q0.e_2.e(1558558328, new ScreenContentLambda(13, content), composer), null, 0.0f, null, m5_2.b(RewardsScreenKt.ColorSuccess, composer), composer, 390, 186);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // With null content this branch emits nothing, yet it still returns without
                    // calling skipToGroupEnd.
                    if (content != null) {
                        f3_2.h(content, null, false, null, null, IconSingletons.lambdaIcon, composer, 1572864, 62);
                    }
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The literal 28 here is the same size that variants 18 and 21 use.
                    f3_2.h(content, K0_2.o(modifier, 28), false, null, null, LibraryComposables.deleteArtistLambda, composer, 1572912, 60);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    f3_2.h(content, null, false, null, null, LibraryComposables.backButtonLambda, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    f3_2.h(content, K0_2.o(modifier, 28), false, null, null, DownloadsSingletons.downloadsEmptyLambda, composer, 1572912, 60);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The inner body for variant 20.
                    f3_2.h(content, null, false, null, null, DownloadsSingletons.downloadsListLambda, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Wraps variant 19 with DownloadsSingletons.downloadsHeaderLambda first and no
                    // color argument.
                    d0.q_2.b(DownloadsSingletons.downloadsHeaderLambda, null, q0.e_2.e(346645456, new ScreenContentLambda(19, content), composer), null, 0.0f, null, null, composer, 390, 250);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Same sized shape as variants 16 and 18, differing only in the label lambda.
                    f3_2.h(content, K0_2.o(modifier, 28), false, null, null, SeriesSingletons.seriesEmptyLambda, composer, 1572912, 60);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    f3_2.h(content, null, false, null, null, SeriesSingletons.seriesHeaderLambda, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Same call shape as variant 0, with RegisterSingletons.registerSubmitLambda
                    // in the seventh position.
                    f3_2.p(content, null, false, null, null, null, RegisterSingletons.registerSubmitLambda, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    f3_2.p(content, null, false, null, null, null, ResellerComposables.saveLambda, composer, 805306368, 510);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The inner body for variant 26.
                    f3_2.h(content, null, false, null, null, ResellerComposables.usernameLabelLambda, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Wraps variant 25 and takes its extra color from
                    // ResellerScreensKt.warningColor.
                    d0.q_2.b(ResellerComposables.resellerPanelLambda, null, q0.e_2.e(1721376148, new ScreenContentLambda(25, content), composer), null, 0.0f, null, m5_2.b(ResellerScreensKt.warningColor, composer), composer, 390, 186);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // The inner body for the default branch; as a top-level choice it is drawn
                    // only when variant is exactly 27.
                    f3_2.h(content, null, false, null, null, FeedbackSingletons.feedbackBody, composer, 1572864, 62);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
            default: {
                composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Reached for any variant outside 0 to 27; wraps variant 27 and takes its
                    // color from FeedbackScreen.colorPrimary.
                    d0.q_2.b(FeedbackSingletons.feedbackAppBar, null, q0.e_2.e(-859880614, new ScreenContentLambda(27, content), composer), null, 0.0f, null, m5_2.b(FeedbackScreen.colorPrimary, composer), composer, 390, 186);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
