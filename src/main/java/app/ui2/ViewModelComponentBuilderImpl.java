/*
 * Builder for a view-model component under a given application component and retained component.
 * Callers set a SavedStateHandle and a ViewModelLifecycle through the two setters, then call
 * build. Each setter throws NullPointerException on null and returns this for chaining. build
 * checks both fields through BuilderChecks.requireSet, then creates a HiltComponentProvider from
 * the two parents and the saved-state handle.
 */
package app.ui2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import checks.BuilderChecks;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final ApplicationComponentImpl appComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Public and mutable: a later setter call replaces the value, and build reads whatever is set
     * at that moment.
     */
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(ApplicationComponentImpl appComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelComponent build() {
        // Both checks run before anything is built, in the order handle first and then lifecycle.
        BuilderChecks.requireSet(SavedStateHandle.class, this.savedStateHandle);
        BuilderChecks.requireSet(ViewModelLifecycle.class, this.viewModelLifecycle);
        return new HiltComponentProvider(appComponent, activityRetainedComponent, savedStateHandle);
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        Objects.requireNonNull(savedStateHandle);
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        Objects.requireNonNull(viewModelLifecycle);
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }
}
