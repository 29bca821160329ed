package app.livetv.ui;

import kotlin.Unit;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0 and 1 send fixed names, 2 and 3 send null, and 4 returns a new DrawerState instead of Unit. Any
 * other kind sends 0.
 */
public final class ActionCallback implements Function0 {
    public final int kind;

    public final Function1 onAction;

    public ActionCallback(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onAction.invoke("radio");
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke("favoritos");
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(null);
                return Unit.INSTANCE;
            case 4:
                return new DrawerState(DrawerValue.Closed, this.onAction);
            default:
                this.onAction.invoke(0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 4, so invoke builds an DrawerState that starts from Closed and carries this onAction.
     */
    public ActionCallback(Function1 onAction) {
        this.kind = 4;
        DrawerValue closed = DrawerValue.Closed;
        this.onAction = onAction;
    }
}
