/*
 * A one-argument callback that builds grid items: invoke casts its argument to v_2 and passes it,
 * with the captured state and content function, to one of three builders chosen by classId.
 */
package com.branodor.app.biblioteca;

import G.v_2;

import androidx.compose.runtime.State;

import java.util.List;

public final class BibliotecaBoxLambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final kotlin.jvm.functions.Function1 content;
    public final Object state;

    /**
     * The type of state depends on i: it is State for 0 and 1, and a List for any other value.
     */
    public BibliotecaBoxLambda(Object obj, kotlin.jvm.functions.Function1 function1, int i) {
        this.classId = i;
        this.state = obj;
        this.content = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 and 1 read a State holder for radio or channel items. Every other id treats state
        // as a plain List, so a State given with such an id fails the cast.
        switch (this.classId) {
            case 0:
                return BibliotecaScreenKt$BibliotecaScreen$2.radioGridItems((State) this.state, this.content, (v_2) obj);
            case 1:
                return BibliotecaScreenKt$BibliotecaScreen$2.channelGridItems((State) this.state, this.content, (v_2) obj);
            default:
                return BibliotecaScreenKt.gridItems((List) this.state, this.content, (v_2) obj);
        }
    }
}
