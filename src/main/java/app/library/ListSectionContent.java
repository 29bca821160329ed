/*
 * Replays a list section into one of two renderers, chosen by which constructor built the
 * instance. The SectionState constructor sets kind 0, and invoke then calls
 * DownloadComponents.DownloadList. The other constructor sets kind 1, and invoke then calls
 * androidx.leanback.transition.c_2.c. Both paths pass g0.r.H(1) as the changed value and ignore
 * changedArg.
 */
package app.library;

import androidx.compose.runtime.Composer;

import b0.DownloadComponents;

import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ListSectionContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final List items;
    /**
     * header, onAction, onLongAction and state are typed Object because their contents depend on
     * kind. For kind 1 they hold an Integer, an Integer, a Map and a Modifier; for kind 0 they
     * hold a SectionState and three Function0 values.
     */
    public final Object header;
    public final Object onAction;
    public final Object onLongAction;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onHeaderClick;
    public final Object state;

    public ListSectionContent(List items, Integer header, Integer onAction, Map onLongAction, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onHeaderClick, Modifier state, int flags) {
        this.kind = 1;
        this.items = items;
        this.header = header;
        this.onAction = onAction;
        this.onLongAction = onLongAction;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.state = state;
    }

    public ListSectionContent(List items, SectionState header, kotlin.jvm.functions.Function1 onItemClick, Function0 onAction, Function0 onLongAction, Function0 state, kotlin.jvm.functions.Function1 onHeaderClick, int flags) {
        this.kind = 0;
        this.items = items;
        this.header = header;
        this.onItemClick = onItemClick;
        this.onAction = onAction;
        this.onLongAction = onLongAction;
        this.state = state;
        this.onHeaderClick = onHeaderClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedBits;
        // The casts below are valid only because each constructor fixes kind to match the types it
        // stores; a new constructor has to keep that pairing, or invoke throws ClassCastException.
        switch (this.kind) {
            case 0:
                changedBits = g0.r.H(1);
                DownloadComponents.DownloadList(items, (SectionState) header, onItemClick, (Function0) onAction, (Function0) onLongAction, (Function0) state, onHeaderClick, composer, changedBits);
                return kotlin.Unit.INSTANCE;
        }
        changedBits = g0.r.H(1);
        androidx.leanback.transition.c_2.c(items, (Integer) header, (Integer) onAction, (Map) onLongAction, onItemClick, onHeaderClick, (Modifier) state, composer, changedBits);
        return kotlin.Unit.INSTANCE;
    }
}
