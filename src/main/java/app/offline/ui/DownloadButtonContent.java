/*
 * Four shared, stateless Function2 instances that each draw a download-related icon with h1_2.a
 * and a Spanish content description. kind picks the icon, the description and the modifier. Every
 * branch first checks whether the Composer may skip, and if so calls skipToGroupEnd instead of
 * drawing.
 */
package app.offline.ui;

import app.net.tls.DownloadIcons;

import app.ui.result.ResultKt;

import app.ui.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import D.K0_2;

import D0.v_2;

import player.h1_2;
import player.i0_2;
import player.j0_2;

import androidx.compose.runtime.Composer;

public final class DownloadButtonContent implements Function2 {

    /**
     * Kind 0 draws the downloaded icon labelled Descargado, with modifier D.e_2.y(K0_2.c, 5).
     */
    public static final DownloadButtonContent downloadedEpisode = new DownloadButtonContent(0);
    /**
     * Kind 1 draws the episode download icon with a null modifier and a color from i0_2.s applied
     * to composer.consume(j0_2.a); it passes 48 and 4 instead of 3504 and 0.
     */
    public static final DownloadButtonContent downloadEpisode = new DownloadButtonContent(1);
    /**
     * Kind 2 is the same as kind 0, except that the second argument to D.e_2.y is 7.
     */
    public static final DownloadButtonContent downloadedSeries = new DownloadButtonContent(2);
    /**
     * Kind 3, like any other value above 2, draws the general download icon labelled Descargar,
     * with K0_2.o applied to w0.n_2.p and SeriesCardKt.getIndicatorPadding().
     */
    public static final DownloadButtonContent downloadSeries = new DownloadButtonContent(3);

    public final int kind;

    /**
     * Values above 2 fall through to the default branch.
     */
    public DownloadButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                // Drawing is skipped only when the low two bits of the second argument equal 2 and
                // the Composer reports skipping; with 3 in those bits the icon is always drawn.
                if ((((Number) o2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                    h1_2.a(
                            ResultKt.downloadedIcon(),
                            "Descargado",
                            D.e_2.y(K0_2.c, 5),
                            v_2.d,
                            $composer, 3504, 0);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                    h1_2.a(
                            DownloadIcons.getEpisodeDownloadIcon(),
                            "Descargar episodio",
                            null,
                            i0_2.s(((Composer) $composer).consume(j0_2.a)),
                            $composer, 48, 4);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                    h1_2.a(
                            ResultKt.downloadedIcon(),
                            "Descargado",
                            D.e_2.y(K0_2.c, 7),
                            v_2.d,
                            $composer, 3504, 0);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                if ((((Number) o2).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
                    h1_2.a(
                            ComposeHelpers.getDownloadIcon(),
                            "Descargar",
                            K0_2.o(w0.n_2.p, SeriesCardKt.getIndicatorPadding()),
                            v_2.d,
                            $composer, 3504, 0);
                } else {
                    ((Composer) $composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
