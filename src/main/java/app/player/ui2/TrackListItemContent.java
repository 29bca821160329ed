package app.player.ui2;

import D.K0_2;

import com.branodor.features.player.data.model.AudioTrack;
import com.branodor.features.player.data.model.CanalZap;
import com.branodor.features.player.data.model.SubtitleTrack;

import player.p1_2;

import java.util.List;

import tracks.TrackLabelContent;

/**
 * Item content for list rows. A $classId of 0 renders AudioTrack rows, 1 renders channel cards,
 * and any other value renders SubtitleTrack rows. Each element of $items must match its branch's
 * cast or the cast throws, and an index past the end throws from List.get.
 */
public final class TrackListItemContent implements g8.p_2 {
    public final int $classId;
    public final List $items;
    public final g8.k $onSelect;
    public final int $selectedIndex;

    /**
     * This three-argument form always sets $classId to 1, the channel branch. Its argument order
     * differs from the four-argument constructor.
     */
    public TrackListItemContent(int selectedIndex, g8.k onSelect, List items) {
        this.$classId = 1;
        this.$items = items;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
    }

    public TrackListItemContent(List items, g8.k onSelect, int selectedIndex, int classId) {
        this.$classId = classId;
        this.$items = items;
        this.$onSelect = onSelect;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        g0.l composer = (g0.l) composerArg;
        switch (this.$classId) {
            case 0: {
                F.c_2 itemScope = (F.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                // Bits 6 of changedFlags describe itemScope. If neither is set, 4 or 2 is added
                // depending on f(itemScope). Bits 48 do the same for index, adding 32 or 16.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((runtime.state.I_2) composer).f(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((runtime.state.I_2) composer).d(index) ? 32 : 16;
                }
                runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
                // (flags & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For example, flags 146 gives false and 162 gives true.
                if (composerImpl.S(flags & 1, (flags & 147) != 146)) {
                    AudioTrack track = (AudioTrack) this.$items.get(index);
                    composerImpl.b0(-595544307);
                    w0.q_2 itemModifier = K0_2.f(w0.n_2.p, 1.0f);
                    composerImpl.b0(-1633490746);
                    g8.k onSelect = this.$onSelect;
                    // The single | means f(onSelect) always runs. For the index part: if flags &
                    // 112 is 32, the xor gives 16, so (flags & 48) == 32 decides. If it is 0, the
                    // xor gives 48, so d(index) decides.
                    boolean changed = composerImpl.f(onSelect)
                            | ((((flags & 112) ^ 48) > 32 && composerImpl.d(index)) || (flags & 48) == 32);
                    Object rememberedValue = composerImpl.P();
                    // The click callback is rebuilt only when onSelect or index changed, or when
                    // the slot holds the g0.k.a sentinel; otherwise the stored one is reused. Each
                    // b0 in this branch is closed by one p(false), inner first.
                    if (changed || rememberedValue == g0.k.a) {
                        rememberedValue = new IndexClickCallback(index, 0, onSelect);
                        composerImpl.m0(rememberedValue);
                    }
                    composerImpl.p(false);
                    w0.q_2 clickable = x.z_2.m(itemModifier, false, null, (g8.a_2) rememberedValue, 15);
                    p1_2.a(q0.e_2.e(779266261, new TrackLabelContent(16, track), composer), clickable,
                            q0.e_2.e(-1321328464, new SelectedIndicator(index, $selectedIndex, 0), composer), null, 0.0f, 0.0f, composer, 196614);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return S7.r.a;
            }
            case 1: {
                G.k itemScope = (G.k) scopeArg;
                int index = ((Number) indexArg).intValue();
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((runtime.state.I_2) composer).f(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((runtime.state.I_2) composer).d(index) ? 32 : 16;
                }
                runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
                if (composerImpl.S(flags & 1, (flags & 147) != 146)) {
                    // Each entry carries its own channel index in .a and the CanalZap in .b.
                    T7.A_2 channelEntry = (T7.A_2) this.$items.get(index);
                    composerImpl.b0(289101975);
                    int channelIndex = channelEntry.a;
                    CanalZap channel = (CanalZap) channelEntry.b;
                    Integer numero = channel.getNumero();
                    String nombre = channel.getNombre();
                    String logoUrl = channel.getLogoUrl();
                    // Selection and the click callback use the entry's own index, not the list
                    // position, so the two may differ.
                    boolean selected = channelIndex == this.$selectedIndex;
                    boolean gratis = channel.getGratis();
                    composerImpl.b0(-1633490746);
                    g8.k onSelect = this.$onSelect;
                    // Unlike the track branches, this always calls d(channelIndex) and does not
                    // consult the index bits of flags.
                    boolean changed = composerImpl.f(onSelect) | composerImpl.d(channelIndex);
                    Object rememberedValue = composerImpl.P();
                    if (changed || rememberedValue == g0.k.a) {
                        rememberedValue = new IndexClickCallback(channelIndex, 1, onSelect);
                        composerImpl.m0(rememberedValue);
                    }
                    composerImpl.p(false);
                    ZapScreensKt.ChannelCard(numero, nombre, logoUrl, selected, gratis, (g8.a_2) rememberedValue, null, composer, 0);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return S7.r.a;
            }
            default: {
                F.c_2 itemScope = (F.c_2) scopeArg;
                int index = ((Number) indexArg).intValue();
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((runtime.state.I_2) composer).f(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((runtime.state.I_2) composer).d(index) ? 32 : 16;
                }
                runtime.state.I_2 composerImpl = (runtime.state.I_2) composer;
                if (composerImpl.S(flags & 1, (flags & 147) != 146)) {
                    SubtitleTrack track = (SubtitleTrack) this.$items.get(index);
                    composerImpl.b0(-369562677);
                    w0.q_2 itemModifier = K0_2.f(w0.n_2.p, 1.0f);
                    composerImpl.b0(-1633490746);
                    g8.k onSelect = this.$onSelect;
                    boolean changed = composerImpl.f(onSelect)
                            | ((((flags & 112) ^ 48) > 32 && composerImpl.d(index)) || (flags & 48) == 32);
                    Object rememberedValue = composerImpl.P();
                    if (changed || rememberedValue == g0.k.a) {
                        rememberedValue = new IndexClickCallback(index, 2, onSelect);
                        composerImpl.m0(rememberedValue);
                    }
                    composerImpl.p(false);
                    w0.q_2 clickable = x.z_2.m(itemModifier, false, null, (g8.a_2) rememberedValue, 15);
                    p1_2.a(q0.e_2.e(-51859885, new TrackLabelContent(17, track), composer), clickable,
                            q0.e_2.e(-1931027240, new SelectedIndicator(index, $selectedIndex, 1), composer), null, 0.0f, 0.0f, composer, 196614);
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return S7.r.a;
            }
        }
    }
}
