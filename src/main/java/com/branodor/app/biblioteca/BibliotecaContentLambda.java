package com.branodor.app.biblioteca;

import D0.T_2;

import app.player2.PanelItem;

import player.e1_2;
import player.f3_2;

import runtime.state.r;

/**
 * One class serves three call shapes. The constructor used fixes classId, and invoke casts the
 * shared Object fields back to the types that constructor stored.
 */
public final class BibliotecaContentLambda implements g8.n_2 {
    public final int classId;
    public final Object content;
    public final Object title;
    public final Object state;
    public final g8.a_2 onAction;
    public final Object detail;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * classId 0: content is the PanelItem, title the String, state the icon and detail the panel
     * state.
     */
    public BibliotecaContentLambda(PanelItem panelItem, String str, J0.f_2 appIcon, g8.a_2 function0, w0.q_2 panelState, boolean z, int i, int i2) {
        this.classId = 0;
        this.content = panelItem;
        this.title = str;
        this.state = appIcon;
        this.onAction = function0;
        this.detail = panelState;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * classId 2 reuses the same fields with other types: content is the sheet state, title the
     * extra value and state the nested two-argument function.
     */
    public BibliotecaContentLambda(g8.a_2 function0, w0.q_2 panelState, boolean z, e1_2 sheetState, T_2 extra, g8.n_2 function2, int i, int i2) {
        this.classId = 2;
        this.onAction = function0;
        this.detail = panelState;
        this.enabled = z;
        this.content = sheetState;
        this.title = extra;
        this.state = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * classId 1: content stays untyped, state is the icon, and title and detail are both Strings.
     */
    public BibliotecaContentLambda(Object obj, J0.f_2 appIcon, String str, String str2, boolean z, g8.a_2 function0, int i, int i2) {
        this.classId = 1;
        this.content = obj;
        this.state = appIcon;
        this.title = str;
        this.detail = str2;
        this.enabled = z;
        this.onAction = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch's casts match only its own constructor, so a classId that disagrees with the
        // stored fields fails with ClassCastException.
        switch (this.classId) {
            case 0:
                g0.l composer = (g0.l) obj;
                int intValue = (Integer) obj2;
                return BibliotecaScreenKt.recomposePanelItem((PanelItem) this.content, (String) this.title, (J0.f_2) this.state, this.onAction, (w0.q_2) this.detail, this.enabled, this.changed, this.defaults, composer, intValue);
            case 1:
                g0.l composer2 = (g0.l) obj;
                int intValue2 = (Integer) obj2;
                return BibliotecaScreenKt.recomposeEntryCard(this.content, (J0.f_2) this.state, (String) this.title, (String) this.detail, this.enabled, this.onAction, this.changed, this.defaults, composer2, intValue2);
            default:
                g0.l composer3 = (g0.l) obj;
                ((Integer) obj2).intValue();
                // restart the composable with the force bit set
                int changedFlags = r.H(this.changed | 1);
                // Under classId 2 the state field holds the nested function, not a state object.
                g8.n_2 function2 = (g8.n_2) this.state;
                int i = this.defaults;
                f3_2.h(this.onAction, (w0.q_2) this.detail, this.enabled, (e1_2) this.content, (T_2) this.title, function2, composer3, changedFlags, i);
                return S7.r.a;
        }
    }
}
