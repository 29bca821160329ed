/*
 * Supplies item content for lazy lists and a lazy grid, called with a scope, an item index, the
 * composer and changed flags. $classId picks the row type: 0 reads AudioTrack rows, 1 reads
 * IndexedValue entries of CanalZap for grid cards, and any other id reads SubtitleTrack rows. Each
 * branch folds the changed state of the scope and index into flags and skips when the composer
 * allows. Otherwise it remembers an IndexClickCallback so that a click sends the row's index to
 * $onSelect. Audio and subtitle rows pair label content with a SelectedIndicator, while channel
 * rows pass a selected flag to ZapScreensKt.ChannelCard.
 */
package app.player.ui2;

import androidx.compose.runtime.Composer;

import D.K0_2;

import com.branodor.features.player.data.model.AudioTrack;
import com.branodor.features.player.data.model.CanalZap;
import com.branodor.features.player.data.model.SubtitleTrack;

import player.p1_2;

import java.util.List;

import tracks.TrackLabelContent;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class TrackListItemContent implements kotlin.jvm.functions.Function4 {
    public final int $classId;
    public final List $items;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final int $selectedIndex;

    /**
     * This constructor always sets $classId to 1, the channel grid branch. Its argument order
     * (selectedIndex, onSelect, items) differs from the four-argument constructor.
     */
    public TrackListItemContent(int selectedIndex, kotlin.jvm.functions.Function1 onSelect, List items) {
        this.$classId = 1;
        this.$items = items;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
    }

    /**
     * Any id other than 0 or 1 takes the subtitle branch.
     */
    public TrackListItemContent(List items, kotlin.jvm.functions.Function1 onSelect, int selectedIndex, int classId) {
        this.$classId = classId;
        this.$items = items;
        this.$onSelect = onSelect;
        this.$selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.$classId) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                // If the caller left the scope bits under mask 6 at zero, the composer is asked
                // whether itemScope changed, and 4 or 2 records yes or no. A state the caller
                // already supplied is kept as it is.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((Composer) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                // The index is handled the same way in the bits under mask 48, where 32 means
                // changed and 16 means unchanged.
                if ((changedFlags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                // The body runs unless flags & 147 equals 146, and bit 0 is passed on as the
                // second argument. For example, changedArg 128 with an unchanged scope gives 130;
                // with an unchanged index that becomes 146, so the branch calls skipToGroupEnd.
                if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
                    // get throws for an index outside the list, and the cast fails if this list
                    // holds anything other than AudioTrack.
                    AudioTrack track = (AudioTrack) this.$items.get(index);
                    // Closed by the endReplaceGroup after p1_2.a. The nested group opened two
                    // lines down closes right after the callback is remembered. Both pairs must
                    // stay balanced on every path.
                    composerImpl.startReplaceGroup(-595544307);
                    Modifier itemModifier = K0_2.f(w0.n_2.p, 1.0f);
                    composerImpl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                    // The single | makes changed(onSelect) run on every pass, which keeps the
                    // composer's slot reads in the same order. For the index: if flags & 112 is
                    // 32, then 32^48 = 16 is not above 32, so changed(index) is not called and
                    // (flags & 48) == 32 marks it changed. If it is 16, then 16^48 = 32 also
                    // fails, and the index counts as unchanged without a call.
                    boolean changed = composerImpl.changed(onSelect)
                            | ((((flags & 112) ^ 48) > 32 && composerImpl.changed(index)) || (flags & 48) == 32);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The click callback is rebuilt only when onSelect or index changed, or when
                    // the slot holds the Composer.Companion.getEmpty() sentinel; otherwise the stored one is reused. Each
                    // b0 in this branch is closed by one p(false), inner first.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // The callback captures the list position index, so a click reports the
                        // position of the row that was drawn.
                        rememberedValue = new IndexClickCallback(index, 0, onSelect);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    // The remembered object, not a fresh lambda, is passed, so unchanged
                    // recompositions hand over the same callback instance.
                    Modifier clickable = x.z_2.m(itemModifier, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 15);
                    // The SelectedIndicator gets the row index and $selectedIndex, so only the row
                    // equal to the selection shows a check.
                    p1_2.a(q0.e_2.e(779266261, new TrackLabelContent(16, track), composer), clickable,
                            q0.e_2.e(-1321328464, new SelectedIndicator(index, $selectedIndex, 0), composer), null, 0.0f, 0.0f, composer, 196614);
                    composerImpl.endReplaceGroup();
                } else {
                    // On the skip path nothing inside runs, including the remember step, so the
                    // previous row output stays as it was.
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LazyGridItemScope itemScope = (LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((Composer) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
                    // Elements are IndexedValue pairs. The stored index, not the grid position, is
                    // compared and sent on click. For example, position 0 holding IndexedValue(7,
                    // channel) is selected when $selectedIndex is 7, and a click sends 7.
                    kotlin.collections.IndexedValue channelEntry = (kotlin.collections.IndexedValue) this.$items.get(index);
                    composerImpl.startReplaceGroup(289101975);
                    int channelIndex = channelEntry.getIndex();
                    CanalZap channel = (CanalZap) channelEntry.getValue();
                    Integer numero = channel.getNumero();
                    String nombre = channel.getNombre();
                    String logoUrl = channel.getLogoUrl();
                    // Selection is decided here and passed to ChannelCard as a boolean, instead of
                    // through a SelectedIndicator as in the list branches.
                    boolean selected = channelIndex == this.$selectedIndex;
                    boolean gratis = channel.getGratis();
                    composerImpl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                    // Unlike the list branches, both changed calls run on every pass here, because
                    // channelIndex is read from the item and not from the flags.
                    boolean changed = composerImpl.changed(onSelect) | composerImpl.changed(channelIndex);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new IndexClickCallback(channelIndex, 1, onSelect);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    ZapScreensKt.ChannelCard(numero, nombre, logoUrl, selected, gratis, (kotlin.jvm.functions.Function0) rememberedValue, null, composer, 0);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                int changedFlags = ((Number) changedArg).intValue();
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (((Composer) composer).changed(itemScope) ? 4 : 2);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 48) == 0) {
                    flags |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
                    // Same flow as branch 0, but with SubtitleTrack items, SelectedIndicator id 1
                    // and callback id 2. A wrong element type fails at this cast.
                    SubtitleTrack track = (SubtitleTrack) this.$items.get(index);
                    composerImpl.startReplaceGroup(-369562677);
                    Modifier itemModifier = K0_2.f(w0.n_2.p, 1.0f);
                    composerImpl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 onSelect = this.$onSelect;
                    boolean changed = composerImpl.changed(onSelect)
                            | ((((flags & 112) ^ 48) > 32 && composerImpl.changed(index)) || (flags & 48) == 32);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new IndexClickCallback(index, 2, onSelect);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    composerImpl.endReplaceGroup();
                    Modifier clickable = x.z_2.m(itemModifier, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 15);
                    p1_2.a(q0.e_2.e(-51859885, new TrackLabelContent(17, track), composer), clickable,
                            q0.e_2.e(-1931027240, new SelectedIndicator(index, $selectedIndex, 1), composer), null, 0.0f, 0.0f, composer, 196614);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
