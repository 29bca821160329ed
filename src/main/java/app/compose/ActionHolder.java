/*
 * Wraps one Function1 so it can be passed through NotificationPermissionScreen.defaultLocal.
 */
package app.compose;

import kotlin.jvm.functions.Function1;

public final class ActionHolder {
    public final Function1 action;

    public ActionHolder(Function1 action) {
        this.action = action;
    }
}
