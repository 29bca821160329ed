package app.compose;

import g8.k;

/**
 * Wraps one action so it is remembered and provided as a single value.
 */
public final class ActionHolder {
    public final k action;

    public ActionHolder(k action) {
        this.action = action;
    }
}
