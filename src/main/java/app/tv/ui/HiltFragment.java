/*
 * Base fragment giving Hilt injection to two fragments chosen by the variant passed in: 0 serves
 * VoiceSearchFragment, any other value TvSignUpFragment. On attach it creates a wrapped context
 * once, lazily builds a component manager under a lock, and marks the fragment injected so later
 * attaches skip injection. getContext, the layout inflater and the default view model factory all
 * route through that component, so dependencies resolve in fragment scope. Both branches of each
 * method run the same steps with their own entry point type.
 */
package app.tv.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.auth.tv.FragmentEntryPointDelta;
import app.auth.tv.TvSignUpFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManagerHolder {
    /**
     * Selects the entry point type and the context-wrapper helper; fixed at construction.
     */
    public final int variant;
    /**
     * Hilt wrapper around the host context, created once and reused across attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is made; when true, getContext keeps returning
     * the wrapper after the fragment loses its host.
     */
    public boolean contextWrapperDisabled;
    /**
     * Volatile so the unlocked first null check in obtainComponentManager sees a manager fully
     * built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock;
    /**
     * Set on first attach so injection runs at most once, even though both onAttach overloads may
     * run.
     */
    public boolean injected;

    @Override
    public final GeneratedComponentManager componentManager() {
        final int i = this.variant;
        if (i != 0) {
            return this.obtainComponentManager();
        }
        return this.obtainComponentManager();
    }

    @Override
    public final void onAttach(Context context) {
        final int i = this.variant;
        if (i != 0) {
            super.onAttach(context);
            this.ensureContextWrapperCompat();
            if (!this.injected) {
                this.injected = true;
                // getClass on the cast component throws if it is null; the entry point declares no
                // members to call.
                final FragmentEntryPointDelta entryPoint = (FragmentEntryPointDelta) this.generatedComponent();
                final TvSignUpFragment tvSignUpFragment = (TvSignUpFragment) UnsafeCasts.unsafeCast(this);
                entryPoint.getClass();
            }
            return;
        }
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) this.generatedComponent();
            final VoiceSearchFragment voiceSearchFragment = (VoiceSearchFragment) UnsafeCasts.unsafeCast(this);
            fragmentEntryPoint.getClass();
        }
    }

    /**
     * Double-checked locking: the second null check inside the lock keeps two racing threads from
     * each building a manager.
     */
    public final FragmentComponentManager obtainComponentManager() {
        switch (this.variant) {
            default: {
                if (this.componentManager == null) {
                    final Object lock = this.lock;
                    synchronized (lock) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
            }
            case 1: {
                if (this.componentManager == null) {
                    final Object lock2 = this.lock;
                    synchronized (lock2) {
                        if (this.componentManager == null) {
                            this.componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
            }
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        final int i = this.variant;
        if (i != 0) {
            super.onAttach(activity);
            final ContextWrapper anObject = this.contextWrapper;
            // A wrapper left from an earlier attach must belong to this same activity; reattaching
            // to another activity throws IllegalStateException.
            Preconditions.checkState(anObject == null || FragmentComponentManager.findActivity(anObject) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureContextWrapperCompat();
            if (!this.injected) {
                this.injected = true;
                final FragmentEntryPointDelta entryPoint = (FragmentEntryPointDelta) this.generatedComponent();
                final TvSignUpFragment tvSignUpFragment = (TvSignUpFragment) UnsafeCasts.unsafeCast(this);
                entryPoint.getClass();
            }
            return;
        }
        super.onAttach(activity);
        final ContextWrapper anObject2 = this.contextWrapper;
        Preconditions.checkState(anObject2 == null || FragmentComponentManager.findActivity(anObject2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final FragmentEntryPoint fragmentEntryPoint = (FragmentEntryPoint) this.generatedComponent();
            final VoiceSearchFragment voiceSearchFragment = (VoiceSearchFragment) UnsafeCasts.unsafeCast(this);
            fragmentEntryPoint.getClass();
        }
    }

    /**
     * Each instance gets its own lock object and starts uninjected, whatever the variant.
     */
    public HiltFragment(final int variant) {
        super();
        this.variant = variant;
        switch (variant) {
            case 1: {
                this.lock = new Object();
                this.injected = false;
                break;
            }
            default: {
                this.lock = new Object();
                this.injected = false;
                break;
            }
        }
    }

    public void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Both the wrapper and the flag come from the base fragment's context, so this must
            // run after super.onAttach has supplied a host.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        final int i = this.variant;
        if (i != 0) {
            return this.obtainComponentManager().generatedComponent();
        }
        return this.obtainComponentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        final int i = this.variant;
        if (i != 0) {
            // Returns null while detached unless the flag is set; with the flag, the existing
            // wrapper is returned even without a host.
            if (super.getContext() != null || this.contextWrapperDisabled) {
                this.ensureContextWrapperCompat();
                return this.contextWrapper;
            }
            return null;
        }
        else {
            if (super.getContext() != null || this.contextWrapperDisabled) {
                this.ensureContextWrapper();
                return this.contextWrapper;
            }
            return null;
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        final int i = this.variant;
        if (i != 0) {
            // Wraps the base factory so view models requested by this fragment can be created
            // through Hilt.
            return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Same steps as ensureContextWrapper; used by the nonzero variant.
     */
    public void ensureContextWrapperCompat() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final int i = this.variant;
        if (i != 0) {
            final LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
            // The clone's context is a Hilt wrapper around the inflater's, so views it inflates
            // can reach fragment-scoped bindings.
            return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
        }
        final LayoutInflater layoutInflater = this.getLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
