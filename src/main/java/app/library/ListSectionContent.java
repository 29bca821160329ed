package app.library;

import b0.DownloadComponents;

import java.util.List;
import java.util.Map;

/**
 * Each constructor fixes the target. The SectionState overload sets kind 0 for DownloadList, and
 * the Integer/Map overload sets kind 1 for c_2.c. The fields are Object so both argument shapes
 * fit.
 */
public final class ListSectionContent implements g8.n_2 {
    public final int kind;
    public final List items;
    public final Object header;
    public final Object onAction;
    public final Object onLongAction;
    public final g8.k onItemClick;
    public final g8.k onHeaderClick;
    public final Object state;

    public ListSectionContent(List items, Integer header, Integer onAction, Map onLongAction, g8.k onItemClick, g8.k onHeaderClick, w0.q_2 state, int flags) {
        this.kind = 1;
        this.items = items;
        this.header = header;
        this.onAction = onAction;
        this.onLongAction = onLongAction;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.state = state;
    }

    public ListSectionContent(List items, SectionState header, g8.k onItemClick, g8.a_2 onAction, g8.a_2 onLongAction, g8.a_2 state, g8.k onHeaderClick, int flags) {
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
        g0.l composer = (g0.l) composerArg;
        int changedBits;
        switch (this.kind) {
            case 0:
                changedBits = g0.r.H(1);
                // These casts hold only because kind 0 is set solely by the SectionState
                // constructor.
                DownloadComponents.DownloadList(items, (SectionState) header, onItemClick, (g8.a_2) onAction, (g8.a_2) onLongAction, (g8.a_2) state, onHeaderClick, composer, changedBits);
                return S7.r.a;
        }
        changedBits = g0.r.H(1);
        // These casts rely on kind 1 coming from the Integer/Map constructor.
        androidx.leanback.transition.c_2.c(items, (Integer) header, (Integer) onAction, (Map) onLongAction, onItemClick, onHeaderClick, (w0.q_2) state, composer, changedBits);
        return S7.r.a;
    }
}
