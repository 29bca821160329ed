/*
 * Retained-scope component that holds the application component and one lifecycle provider, and
 * creates activity-level builders that point back at it. The provider is wrapped once in the
 * constructor, and every getActivityRetainedLifecycle call reads it through that wrapper.
 */
package app.ui2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import inject.CachedProvider;
import inject.InstanceProvider;
import app.cache.ui.ThemeHolder;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl selfRef = this;
    public final ApplicationComponentImpl appComponent;
    public final InstanceProvider lifecycleProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl appComponent) {
        this.appComponent = appComponent;
        this.lifecycleProvider = CachedProvider.wrap(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new ThemeHolder, given the app component and this component as its
        // two parents.
        return new ThemeHolder(17, appComponent, selfRef);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
