/*
 * Replays one of two list composables with a saved argument set: kind 0 calls
 * DialogHelper.itemList and any other kind calls TlsHelpers.render, both with the same items,
 * title, function, modifier, flag and click callback.
 */
package app.offline.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import g0.r;

import app.util.DialogHelper;

import app.net.tls.TlsHelpers;
import androidx.compose.ui.Modifier;

public final class ComposableListLambda implements Function2 {

    public final int kind;

    /**
     * Passed through unchanged as the first argument of either list call.
     */
    public final List items;

    public final String title;
    public final kotlin.jvm.functions.Function1 modifier;
    public final Modifier style;
    public final boolean enabled;

    public final Function0 onClick;

    public ComposableListLambda(List disposables, String e, kotlin.jvm.functions.Function1 t,
                                Modifier message, boolean route, Function0 snackbar,
                                int textFieldColors, int dialogSnackbarEnabled) {
        // The last constructor argument picks the branch; modifier holds a Function1 and style
        // holds the Modifier.
        this.kind = dialogSnackbarEnabled;
        this.items = disposables;
        this.title = e;
        this.modifier = t;
        this.style = message;
        this.enabled = route;
        this.onClick = snackbar;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                // Both branches pass the fixed r.H(199681) rather than flags from the caller, so
                // the saved call always uses the same changed value.
                int $changed = r.H(199681);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                DialogHelper.itemList(items, title, modifier, style, enabled, onClick, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) o;
                ((Number) o2).intValue();
                int $changed = r.H(199681);
                boolean enabled = this.enabled;
                Function0 onClick = this.onClick;
                // Same argument order as the kind 0 branch; only the target function differs.
                TlsHelpers.render(items, title, modifier, style, enabled, onClick, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
