/*
 * Component for views inside a fragment that keeps the application and activity components; the
 * retained component passed to the constructor is not stored. View-model factories come from the
 * activity component, so the key map and builder are rebuilt on each call, just as that component
 * does.
 */
package app.ui2;

import com.branodor.app.biblioteca.TvBibliotecaFragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewbuild.ViewComponentBuilderImpl;

public final class ViewWithFragmentComponentImpl extends RadioFragment {
    public final ApplicationComponentImpl appComponent;
    public final ActivityComponentImpl activityComponent;

    public ViewWithFragmentComponentImpl(ApplicationComponentImpl appComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent,
                                         ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void injectTvBibliotecaFragment(TvBibliotecaFragment fragment) {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates fully to the activity component, so this class keeps no view-model key list of
        // its own.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // A new ViewComponentBuilderImpl on each call, made with no component references.
        return new ViewComponentBuilderImpl();
    }
}
