/*
 * A two-argument composable callback with three constructors, each fixing classId and filling the
 * same slots with different kinds of values, so the meaning of content, title, state and detail
 * depends on which constructor ran. invoke takes a Composer and an Integer and forwards the
 * captured values with them. Ids 0 and 1 call BibliotecaScreenKt's panel-item and entry-card
 * functions; id 2 calls f3_2.h directly and returns Unit.
 */
package com.branodor.app.biblioteca;

import androidx.compose.runtime.Composer;

import D0.T_2;

import app.player2.PanelItem;

import player.e1_2;
import player.f3_2;

import g0.r;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class BibliotecaContentLambda implements kotlin.jvm.functions.Function2 {
    public final int classId;
    public final Object content;
    public final Object title;
    public final Object state;
    public final kotlin.jvm.functions.Function0 onAction;
    public final Object detail;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    /**
     * Sets classId 0: content holds the PanelItem, title the string, state the icon and detail the
     * Modifier.
     */
    public BibliotecaContentLambda(PanelItem panelItem, String str, ImageVector appIcon, kotlin.jvm.functions.Function0 function0, Modifier panelState, boolean z, int i, int i2) {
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
     * Sets classId 2: content holds an e1_2, title a T_2 and state a Function2, slots that the
     * default branch casts back to those types.
     */
    public BibliotecaContentLambda(kotlin.jvm.functions.Function0 function0, Modifier panelState, boolean z, e1_2 sheetState, T_2 extra, kotlin.jvm.functions.Function2 function2, int i, int i2) {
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
     * Sets classId 1: content takes any object, title and detail take the two strings, and state
     * takes the icon.
     */
    public BibliotecaContentLambda(Object obj, ImageVector appIcon, String str, String str2, boolean z, kotlin.jvm.functions.Function0 function0, int i, int i2) {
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
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BibliotecaScreenKt.recomposePanelItem((PanelItem) this.content, (String) this.title, (ImageVector) this.state, this.onAction, (Modifier) this.detail, this.enabled, this.changed, this.defaults, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return BibliotecaScreenKt.recomposeEntryCard(this.content, (ImageVector) this.state, (String) this.title, (String) this.detail, this.enabled, this.onAction, this.changed, this.defaults, composer2, intValue2);
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // restart the composable with the force bit set
                int changedFlags = r.H(this.changed | 1);
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.state;
                int i = this.defaults;
                // Only this branch ORs 1 into changed before passing it on, and it reads the
                // Integer argument without using its value. Ids 0 and 1 forward the unchanged flag
                // and the integer.
                f3_2.h(this.onAction, (Modifier) this.detail, this.enabled, (e1_2) this.content, (T_2) this.title, function2, composer3, changedFlags, i);
                return kotlin.Unit.INSTANCE;
        }
    }
}
