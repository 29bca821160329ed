/*
 * Renders one cell of a lazy list or grid from entries at the given index, as a Function4 taking a
 * scope, an index, a Composer and a changed mask. Kind 0 treats entries as Map.Entry items holding
 * a key and a list of DownloadModel, and draws a DownloadGroupCard. Kind 1 draws a
 * ContinueWatchingCard from a ContinueWatchingModel, and any other kind draws a HomeItemCard from
 * a HomeItemModel. Each branch first folds scope and index changes into a dirty mask. It then
 * either skips the group, or remembers click actions keyed on their inputs before drawing.
 */
package app.library;

import A6.HomeItemComponents;

import N7.DispatchLambda;

import b0.DownloadComponents;

import com.branodor.features.home.data.model.ContinueWatchingModel;
import com.branodor.features.home.data.model.HomeItemModel;
import com.branodor.features.offline.data.model.DownloadModel;

import androidx.compose.runtime.Composer;

import app.ui.helpers.AppScreensKt;

import app.profile.edit.KeyedAction;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.home.ui2.ItemClickAction;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.jvm.functions.Function0;

public final class ListItemRenderer implements kotlin.jvm.functions.Function4 {
    /**
     * Chooses which element type entries holds and which card is drawn; the casts in invoke only
     * hold when kind matches the list that was passed in.
     */
    public final int kind;
    public final List entries;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onRemoveClick;

    public ListItemRenderer(List entries, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onRemoveClick, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.onItemClick = onItemClick;
        this.onRemoveClick = onRemoveClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                LazyGridItemScope itemScope = (LazyGridItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // When the two bits for the scope (6) or for the index (0x30) are zero, changed()
                // is consulted, and 4 or 2 for the scope, or 32 or 16 for the index, is ORed in
                // according to its answer.
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                // Example: changed 0x80 with scope and index unchanged gives dirty 0x80|2|16 =
                // 0x92 = 146, so shouldRender is false and skipToGroupEnd runs if shouldExecute
                // also returns false. Changed 0 gives dirty 18, and 18 & 0x93 = 18, so
                // shouldRender is true. forceBit is bit 0 of dirty.
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceBit = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRender, forceBit)) {
                    // entries must hold Map.Entry items with a String key and a List of
                    // DownloadModel, and index must be within its size, or get and the casts
                    // throw.
                    Map.Entry entry = (Map.Entry) entries.get(index);
                    impl.startReplaceGroup(491705913);
                    String key = (String) entry.getKey();
                    List downloads = (List) entry.getValue();
                    // Find the first download that already has a local file
                    Iterator iterator = downloads.iterator();
                    String fallbackPoster;
                    Object candidate;
                    // The loop stops at the first DownloadModel whose getLocalPath() is non-null;
                    // if none has one, or the list is empty, candidate ends null and so does
                    // localPath. Example: paths [null, "a", "b"] stop at the second item and yield
                    // "a".
                    do {
                        boolean hasNext = iterator.hasNext();
                        // fallbackPoster is reset to null on every pass and is never assigned
                        // anything else, so posterUrl is null whenever T7.q_2.i0 returns null.
                        fallbackPoster = null;
                        if (!hasNext) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (((DownloadModel) candidate).getLocalPath() == null);
                    DownloadModel localDownload = (DownloadModel) candidate;
                    String localPath = localDownload != null ? localDownload.getLocalPath() : null;
                    DownloadModel firstDownload = (DownloadModel) T7.q_2.i0(downloads);
                    String posterUrl = firstDownload != null ? firstDownload.getPosterUrl() : fallbackPoster;
                    // count is the full list size, including downloads without a local path.
                    int count = downloads.size();
                    // Each remembered action sits in its own replace group with the same key,
                    // opened and closed in turn, so the click action and the remove action occupy
                    // separate slots.
                    impl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                    // The | operator keeps both f calls running on every pass, whereas || would
                    // skip the second whenever the first is true. The action is rebuilt on a
                    // change, or when the slot still holds Composer.Companion.getEmpty().
                    boolean clickChanged = impl.changed(onItemClick) | impl.changed(key);
                    Object clickAction = impl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (clickChanged || clickAction == empty) {
                        // KeyedAction gets the callback, the entry key and 1; the remove action
                        // below gets 2 with the same key.
                        clickAction = new KeyedAction(onItemClick, key, 1);
                        impl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    impl.endReplaceGroup();
                    impl.startReplaceGroup(-1633490746);
                    kotlin.jvm.functions.Function1 onRemoveClick = this.onRemoveClick;
                    // Same rule as the click action: rebuilt when onRemoveClick or key changed, or
                    // while the slot still holds the empty marker.
                    boolean removeChanged = impl.changed(onRemoveClick) | impl.changed(key);
                    Object removeAction = impl.rememberedValue();
                    if (removeChanged || removeAction == empty) {
                        removeAction = new KeyedAction(onRemoveClick, key, 2);
                        impl.updateRememberedValue(removeAction);
                    }
                    Function0 onRemove = (Function0) removeAction;
                    impl.endReplaceGroup();
                    DownloadComponents.DownloadGroupCard(localPath, posterUrl, key, count, onClick, onRemove, null, composer, 0);
                    // Closes the group opened with 491705913. The nested groups above must already
                    // be closed, and start and end calls must pair up the same way on every pass.
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceBit = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRender, forceBit)) {
                    ContinueWatchingModel model = (ContinueWatchingModel) entries.get(index);
                    impl.startReplaceGroup(-943923039);
                    impl.startReplaceGroup(-1746271574);
                    // All three changed() checks are combined with |, as in kind 0.
                    boolean modelChanged = impl.changed(model);
                    kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                    boolean clickChanged = modelChanged | impl.changed(onItemClick);
                    kotlin.jvm.functions.Function1 onRemoveClick = this.onRemoveClick;
                    boolean anyChanged = clickChanged | impl.changed(onRemoveClick);
                    Object action = impl.rememberedValue();
                    // Rebuilt when the model or either callback changed, or while the slot still
                    // holds Composer.Companion.getEmpty(). Otherwise the stored action is reused.
                    if (anyChanged || action == Composer.Companion.getEmpty()) {
                        // DispatchLambda gets the model, both callbacks and 10; the result is the
                        // only Function0 passed to ContinueWatchingCard.
                        action = new DispatchLambda(model, onItemClick, onRemoveClick, 10);
                        impl.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    impl.endReplaceGroup();
                    AppScreensKt.ContinueWatchingCard(model, onClick, null, composer, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((Composer) composer).changed(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((Composer) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRender = (dirty & 0x93) != 146;
                int forceBit = dirty & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(shouldRender, forceBit)) {
                    // For any kind other than 0 or 1, entries must hold HomeItemModel items. The
                    // action is an ItemClickAction built from the model, both callbacks and 1, and
                    // it is remembered under the same rules as in kind 1.
                    HomeItemModel model = (HomeItemModel) entries.get(index);
                    impl.startReplaceGroup(-1716416820);
                    impl.startReplaceGroup(-1746271574);
                    boolean modelChanged = impl.changed(model);
                    kotlin.jvm.functions.Function1 onItemClick = this.onItemClick;
                    boolean clickChanged = modelChanged | impl.changed(onItemClick);
                    kotlin.jvm.functions.Function1 onRemoveClick = this.onRemoveClick;
                    boolean anyChanged = clickChanged | impl.changed(onRemoveClick);
                    Object action = impl.rememberedValue();
                    if (anyChanged || action == Composer.Companion.getEmpty()) {
                        action = new ItemClickAction(model, onItemClick, onRemoveClick, 1);
                        impl.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    impl.endReplaceGroup();
                    HomeItemComponents.HomeItemCard(model, onClick, null, composer, 0);
                    impl.endReplaceGroup();
                } else {
                    impl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
