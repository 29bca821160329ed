package app.livetv.ui;

import D.K0_2;

import D0.C_2;
import D0.v_2;

import S7.Unit;

import player.h1_2;
import player.i0_2;
import player.j0_2;

import runtime.state.Composer;
import runtime.state.ComposerImpl;

import g8.Function2;

import app.ui.compose.MediaUiKt;

/**
 * Several icon buttons share one Function2. kind selects the button, and playing is its single
 * toggle. It reads as playing, favorite, the Aleatorio state or fullscreen, depending on the
 * branch.
 */
public final class ControlButtons implements Function2 {
    public final int kind;

    public final boolean playing;

    public ControlButtons(boolean playing, int kind) {
        this.kind = kind;
        this.playing = playing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch uses the same skip test as the first one: the low two bits equal 2 and E()
        // returns true.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips the group when nothing changed and the composer allows it.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    boolean playing = this.playing;
                    J0.f_2 icon = playing ? O9.l.C() : i8.a_2.B();
                    String description = playing ? "Pausar" : "Reproducir";
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 34), RadioPlayerScreenKt.accentColor, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    boolean favorite = this.playing;
                    // The icon, description and tint all follow the same favorite flag, so they
                    // change together.
                    J0.f_2 icon = favorite ? H3.e_2.s() : u4.f_2.q();
                    String description = favorite ? "Quitar de favoritos" : "Agregar a favoritos";
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Each b0 call here is closed by p(false) in the same branch; keep the two
                    // paired when moving the tint lookup.
                    composerImpl.b0(814192006);
                    // The favorite tint is a fixed literal. Otherwise the theme's s color is read,
                    // the same fallback case 4 uses.
                    long tint = favorite ? C_2.d(4293200148L) : ((i0_2) composerImpl.j(j0_2.a)).s;
                    composerImpl.p(false);
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 20), tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;

                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    J0.f_2 icon = MediaUiKt.z();
                    long tint;
                    if (this.playing) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        // Each branch gives b0 its own number, so the two lookups are never merged
                        // under one value.
                        composerImpl.b0(-2075553965);
                        tint = ((i0_2) composerImpl.j(j0_2.a)).a;
                        composerImpl.p(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.b0(-2075551268);
                        tint = ((i0_2) composerImpl.j(j0_2.a)).s;
                        composerImpl.p(false);
                    }
                    h1_2.a(icon, "Aleatorio", K0_2.o(w0.n_2.p, 22), tint, composer, 432, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    boolean playing = this.playing;
                    J0.f_2 icon = playing ? O9.l.C() : i8.a_2.B();
                    String description = playing ? "Pausar" : "Reproducir";
                    // Size 32 with a zero tint and 384, 8, unlike the other play buttons, which
                    // pass an explicit tint.
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 32), 0L, composer, 384, 8);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    boolean favorite = this.playing;
                    J0.f_2 icon = favorite ? H3.e_2.s() : u4.f_2.q();
                    String description = favorite ? "Quitar de favoritos" : "Agregar a favoritos";
                    long tint;
                    if (favorite) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.b0(-1489859304);
                        // Here the favorite tint comes from the theme's w color, not the fixed
                        // literal used in case 1.
                        tint = ((i0_2) composerImpl.j(j0_2.a)).w;
                        composerImpl.p(false);
                    } else {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.b0(-1489856925);
                        tint = ((i0_2) composerImpl.j(j0_2.a)).s;
                        composerImpl.p(false);
                    }
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 20), tint, composer, 384, 0);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    boolean playing = this.playing;
                    J0.f_2 icon = playing ? O9.l.C() : i8.a_2.B();
                    String description = playing ? "Pausar" : "Reproducir";
                    long tint = v_2.d;
                    // Cases 5 and 6 differ only in size: 56 here and 42 below.
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 56), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    boolean playing = this.playing;
                    J0.f_2 icon = playing ? O9.l.C() : i8.a_2.B();
                    String description = playing ? "Pausar" : "Reproducir";
                    long tint = v_2.d;
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 42), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).E()) {
                    ((ComposerImpl) composer).V();
                } else {
                    // Any kind above 6 lands here and draws the fullscreen toggle.
                    boolean fullscreen = this.playing;
                    J0.f_2 icon = fullscreen ? a.a_2.x() : android.support.v4.media.session.b_2.D();
                    String description = fullscreen ? "Salir de pantalla completa" : "Pantalla completa";
                    long tint = v_2.d;
                    h1_2.a(icon, description, K0_2.o(w0.n_2.p, 24), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
