/*
 * Supplies the retained lifecycle by calling Hilt's static provideActivityRetainedLifecycle
 * factory on every get(); ActivityRetainedComponentImpl wraps it with CachedProvider.
 */
package app.ui2;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import inject.InstanceProvider;

public final class ActivityRetainedLifecycleProvider implements InstanceProvider {
    public ActivityRetainedLifecycleProvider() {
    }

    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
