/*
 * Activity-level dependency component that links to its application and retained parents, supplies
 * the inputs for the view-model factory, and creates child builders. getHiltInternalFactoryFactory
 * combines getViewModelKeys with a new ViewModelComponentBuilderImpl. That builder is made from
 * the same two parents that getViewModelComponentBuilder uses. Fragment builders also receive this
 * component, while the view builder receives no references. No method caches its result: every
 * call builds a new map or builder. The two parent references are set once in the constructor and
 * never change.
 */
package app.ui2;

import com.branodor.app.biblioteca.BibliotecaViewModel_HiltModules;
import com.branodor.app.biblioteca.BibliotecaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Map;

import builders.FragmentComponentBuilderImpl;
import immutable.ArgChecks;
import immutable.FrozenMap;
import inject.ClassKeyMap;
import maps.MapBuilder;
import viewbuild.ViewComponentBuilderImpl;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Retained parent, passed to the view-model and fragment builders this class creates.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * Points at this same object; fragmentComponentBuilder passes it as the activity-level parent.
     */
    public final ActivityComponentImpl activityComponent = this;
    public final ApplicationComponentImpl appComponent;

    public ActivityComponentImpl(ApplicationComponentImpl appComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call rebuilds the whole key map and a new view-model builder from the two parents,
        // so nothing is shared between calls.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent));
    }

    @Override
    public final Map getViewModelKeys() {
        // The size hint of 38 matches the number of put calls below: 5 before the blank line and
        // 33 after it.
        ArgChecks.checkNonNegative(38, "expectedSize");
        MapBuilder builder = new MapBuilder(38);
        // 37 of the 38 entries map their string key to this one Boolean.TRUE value.
        Boolean present = Boolean.TRUE;
        builder.put("b7.j", present);
        builder.put("z5.k", present);
        builder.put("X6.o", present);
        builder.put("Y6.m", present);
        // The only entry whose key and value both come from calls rather than literals: the key is
        // the lazy class-key name, and the value is whatever KeyModule.provide() returns.
        builder.put(BibliotecaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                BibliotecaViewModel_HiltModules.KeyModule.provide());
        builder.put("H6.g", present);
        builder.put("a6.j", present);
        builder.put("j6.r", present);
        builder.put("a6.t", present);
        builder.put("i7.f", present);
        builder.put("z6.C", present);
        builder.put("k6.j", present);
        builder.put("l6.l", present);
        builder.put("O6.k", present);
        builder.put("P6.i", present);
        builder.put("a7.g", present);
        builder.put("k7.A", present);
        builder.put("m7.p", present);
        builder.put("n7.s", present);
        builder.put("n6.g", present);
        builder.put("v7.P0", present);
        builder.put("b7.F", present);
        builder.put("o6.i", present);
        builder.put("E7.k", present);
        builder.put("G7.f", present);
        builder.put("f6.A", present);
        builder.put("p6.i", present);
        builder.put("q6.i", present);
        builder.put("t6.h", present);
        builder.put("t6.u", present);
        builder.put("r6.E", present);
        builder.put("B6.p", present);
        builder.put("N7.N", present);
        builder.put("O7.g", present);
        builder.put("s6.e", present);
        builder.put("t6.w", present);
        builder.put("t6.E", present);
        builder.put("u6.a0", present);
        // build(true) turns the 38 entries into a FrozenMap, and ClassKeyMap wraps it as the Map
        // returned; a fresh one is made on every call.
        FrozenMap keys = builder.build(true);
        return new ClassKeyMap(keys);
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragment builders get all three levels: the application component, the retained
        // component and this activity component.
        return new FragmentComponentBuilderImpl(appComponent, activityRetainedComponent, activityComponent);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Unlike the other builders here, the view builder is created with no component references
        // at all.
        return new ViewComponentBuilderImpl();
    }
}
