/*
 * A one-argument callback with two setups. classId 0 fills a lazy list through
 * BibliotecaScreenKt.libraryListItems; classId 1 registers up to three actions on a semantics
 * scope, each pairing one stored string with an action object. Both constructors reuse the same
 * generic slots with different meanings, which invoke casts back. In the sheet case, which extra
 * action is offered depends on the sheet value read from sheetState and on whether
 * PartiallyExpanded is a key in a map it holds.
 */
package com.branodor.app.biblioteca;

import D7.h_2;

import F.r;

import I.J_2;

import app.player2.PlayerViewModel;

import player.E3_2;
import player.F3_2;

import e1.x_2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.v_2;

import kotlinx.coroutines.CoroutineScope;

public final class BibliotecaSheetLambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final boolean enabled;
    public final Object title;
    public final Object target;
    public final Object secondary;
    public final Object label;
    public final Object callback;
    public final Object owner;

    /**
     * classId 0: title holds the list, callback the Set, target the BibliotecaViewModel, label the
     * PlayerViewModel, secondary the BibliotecaState and owner the MutableState.
     */
    public BibliotecaSheetLambda(List list, boolean z, Set set, BibliotecaViewModel bibliotecaViewModel, PlayerViewModel playerViewModel, BibliotecaState bibliotecaState, MutableState mutableState) {
        this.classId = 0;
        this.title = list;
        this.enabled = z;
        this.callback = set;
        this.target = bibliotecaViewModel;
        this.label = playerViewModel;
        this.secondary = bibliotecaState;
        this.owner = mutableState;
    }

    /**
     * classId 1: title holds sheetState; callback, target and label hold the three strings in
     * order; secondary holds the Function0 and owner the CoroutineScope.
     */
    public BibliotecaSheetLambda(boolean z, E3_2 sheetState, String str, String str2, String str3, kotlin.jvm.functions.Function0 function0, CoroutineScope scope) {
        this.classId = 1;
        this.enabled = z;
        this.title = sheetState;
        this.callback = str;
        this.target = str2;
        this.label = str3;
        this.secondary = function0;
        this.owner = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                r lazyListScope = (r) obj;
                PlayerViewModel playerViewModel = (PlayerViewModel) this.label;
                BibliotecaState bibliotecaState = (BibliotecaState) this.secondary;
                return BibliotecaScreenKt.libraryListItems((List) this.title, this.enabled, (Set) this.callback, (BibliotecaViewModel) this.target, playerViewModel, bibliotecaState, (MutableState) this.owner, lazyListScope);
            default:
                e1.z_2 semanticsScope = (e1.z_2) obj;
                // When enabled is false, nothing is registered and only Unit is returned.
                if (this.enabled) {
                    J_2 clickAction = new J_2(2, (kotlin.jvm.functions.Function0) this.secondary);
                    v_2[] properties = x_2.a;
                    // This first registration happens whenever enabled is true, pairing the string
                    // in callback with an action that wraps the Function0 stored in secondary.
                    semanticsScope.a(e1.m_2.v, new e1.a_2((String) this.callback, clickAction));
                    E3_2 sheetState = (E3_2) this.title;
                    F3_2 sheetValue = (F3_2) ((MutableState) sheetState.d.h).getValue();
                    F3_2 sheetValue2 = F3_2.PartiallyExpanded;
                    CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                    // The offered action depends on whether the sheet rests at PartiallyExpanded.
                    if (sheetValue == sheetValue2) {
                        // The current value is PartiallyExpanded, so the string in target is
                        // paired with an action built from the sheet and the scope.
                        h_2 expandAction = new h_2(sheetState, coroutineScope, sheetState, 14);
                        semanticsScope.a(e1.m_2.t, new e1.a_2((String) this.target, expandAction));
                    } else if (((Map) sheetState.d.g().a).containsKey(sheetValue2)) {
                        // The string in label is paired with an action built from the sheet and
                        // the scope.
                        app.music.ui.A_2 collapseAction = new app.music.ui.A_2(5, sheetState, coroutineScope);
                        semanticsScope.a(e1.m_2.u, new e1.a_2((String) this.label, collapseAction));
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
