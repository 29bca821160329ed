/*
 * Holds state for three separate setups, chosen by constructor: a LaunchRefreshJob owner with a
 * MenuClickAction callback, a set of empty immutable defaults, or all-default fields. attach casts
 * owner and callback to the first setup's types, so it needs that form. It requires the owner's
 * lifecycle to still be INITIALIZED and the restarter not yet attached, runs the callback,
 * registers a StateObserver, and only then marks itself attached.
 */
package app.state;

import action.MenuClickAction;

import observer.StateObserver;

import S1.s_2;

import refresh.LaunchRefreshJob;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.io.Serializable;
import java.util.LinkedHashMap;

import media.DataSpecHolder;
import media.ParamList;
import media.TrackList;
import com.google.common.collect.ImmutableMap;

public final class StateRestarter {

    public Object owner;
    public Object callback;
    public boolean enabled;
    public boolean attached;
    public boolean active;
    public Cloneable cloneable;

    public StateRestarter(LaunchRefreshJob owner, MenuClickAction callback) {
        this.owner = owner;
        this.callback = callback;
        this.buffer = new s_2(10);
        this.values = new LinkedHashMap();
        this.enabled = true;
    }

    public StateRestarter() {
        this.buffer = ImmutableMap.of();
        this.active = true;
        // This local is not read.
        DataSpecHolder holder = ParamList.DEFAULT;
        this.values = TrackList.EMPTY;
    }

    public void attach() {
        LifecycleOwner owner = (LaunchRefreshJob) this.owner;
        // Attaching is refused once the owner's lifecycle has moved past INITIALIZED.
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        ((MenuClickAction) this.callback).invoke();
        owner.getLifecycle().addObserver(new StateObserver(1, this));
        this.attached = true;
    }

    /**
     * Leaves every field null or false.
     */
    public StateRestarter(int i) {}

    public Object buffer;

    public Serializable values;
}
