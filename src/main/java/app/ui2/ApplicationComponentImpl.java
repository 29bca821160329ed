/*
 * Root dependency component for the app. It keeps the application context module and 69 provider
 * fields, numbered provider0 through provider68, and it creates the builders for retained and
 * service components. The constructor gives each provider a reference back to this object plus its
 * own number. Those providers come in three forms: providerFor results, hand-built LazyProvider
 * objects, and CachedProvider wrappers around a SwitchingProvider. The child builders receive this
 * object as their parent. All fields are final, so the provider set is fixed once construction
 * ends.
 */
package app.ui2;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import app.util.WorkTagRepository;
import composition.CompositionUtil;
import immutable.FrozenSet;
import immutable.SetSupport;
import inject.CachedProvider;
import inject.InstanceProvider;
import inject.LazyProvider;
import services.ServiceComponentBuilderImpl;

public final class ApplicationComponentImpl extends SingletonComponentBase {
    /**
     * The same object as this; retainedComponentBuilder and serviceComponentBuilder hand it to the
     * builders they create.
     */
    public final ApplicationComponentImpl selfRef = this;
    /**
     * Set once from the constructor argument and never reassigned.
     */
    public final ApplicationContextModule applicationContextModule;

    /**
     * Declared in the same mixed order in which the constructor assigns them. The number in each
     * name matches the index its provider is created with; for example, provider31 is built from
     * SwitchingProvider(this, 31).
     */
    public final InstanceProvider provider2;
    public final InstanceProvider provider1;
    public final InstanceProvider provider3;
    public final InstanceProvider provider0;
    public final InstanceProvider provider8;
    public final InstanceProvider provider9;
    public final InstanceProvider provider7;
    public final InstanceProvider provider10;
    public final InstanceProvider provider6;
    public final InstanceProvider provider5;
    public final InstanceProvider provider11;
    public final InstanceProvider provider4;
    public final InstanceProvider provider12;
    public final InstanceProvider provider13;
    public final InstanceProvider provider16;
    public final InstanceProvider provider17;
    public final InstanceProvider provider18;
    public final InstanceProvider provider19;
    public final InstanceProvider provider20;
    public final InstanceProvider provider21;
    public final InstanceProvider provider22;
    public final InstanceProvider provider15;
    public final InstanceProvider provider14;
    public final InstanceProvider provider26;
    public final InstanceProvider provider25;
    public final InstanceProvider provider24;
    public final InstanceProvider provider23;
    public final InstanceProvider provider28;
    public final InstanceProvider provider27;
    public final InstanceProvider provider30;
    public final InstanceProvider provider29;
    public final InstanceProvider provider32;
    public final InstanceProvider provider31;
    public final InstanceProvider provider34;
    public final InstanceProvider provider35;
    public final InstanceProvider provider33;
    public final InstanceProvider provider36;
    public final InstanceProvider provider38;
    public final InstanceProvider provider37;
    public final InstanceProvider provider40;
    public final InstanceProvider provider39;
    public final InstanceProvider provider42;
    public final InstanceProvider provider41;
    public final InstanceProvider provider44;
    public final InstanceProvider provider45;
    public final InstanceProvider provider43;
    public final InstanceProvider provider47;
    public final InstanceProvider provider46;
    public final InstanceProvider provider48;
    public final InstanceProvider provider50;
    public final InstanceProvider provider49;
    public final InstanceProvider provider51;
    public final InstanceProvider provider52;
    public final InstanceProvider provider54;
    public final InstanceProvider provider55;
    public final InstanceProvider provider53;
    public final InstanceProvider provider57;
    public final InstanceProvider provider56;
    public final InstanceProvider provider58;
    public final InstanceProvider provider60;
    public final InstanceProvider provider61;
    public final InstanceProvider provider62;
    public final InstanceProvider provider59;
    public final InstanceProvider provider63;
    public final InstanceProvider provider64;
    public final InstanceProvider provider65;
    public final InstanceProvider provider66;
    public final InstanceProvider provider68;
    public final InstanceProvider provider67;

    /**
     * Sets up the providers in the field order above. `this` is handed to each provider before the
     * later fields are assigned. A provider that read another provider field while the constructor
     * was still running would therefore see null for any field not yet set, so values should be
     * resolved only after the constructor returns.
     */
    public ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // 46 of the 69 providers (indices 1 to 3, 5 to 30 and 32 to 48) are made through
        // CompositionUtil.providerFor, with this component and their own index.
        this.provider2 = CompositionUtil.providerFor(this, 2);
        this.provider1 = CompositionUtil.providerFor(this, 1);
        this.provider3 = CompositionUtil.providerFor(this, 3);
        // Index 0 is one of the two providers, 0 and 4, built by hand as a LazyProvider. Its
        // instance starts as the UNINITIALIZED sentinel, and its delegate is a SwitchingProvider
        // for index 0.
        SwitchingProvider switchingProvider0 = new SwitchingProvider(this, 0);
        // A single read of the sentinel, shared by both hand-built lazy providers.
        Object uninitialized = LazyProvider.UNINITIALIZED;
        LazyProvider lazyProvider0 = new LazyProvider();
        lazyProvider0.instance = uninitialized;
        lazyProvider0.delegate = switchingProvider0;
        // The field is set only after both instance and delegate are filled in, so provider0 is
        // never seen half set up once the constructor ends.
        this.provider0 = lazyProvider0;
        this.provider8 = CompositionUtil.providerFor(this, 8);
        this.provider9 = CompositionUtil.providerFor(this, 9);
        this.provider7 = CompositionUtil.providerFor(this, 7);
        this.provider10 = CompositionUtil.providerFor(this, 10);
        this.provider6 = CompositionUtil.providerFor(this, 6);
        this.provider5 = CompositionUtil.providerFor(this, 5);
        this.provider11 = CompositionUtil.providerFor(this, 11);
        // Same pattern as provider0: a new LazyProvider that starts at the sentinel, with a
        // SwitchingProvider for index 4 as its delegate.
        SwitchingProvider switchingProvider4 = new SwitchingProvider(this, 4);
        LazyProvider lazyProvider4 = new LazyProvider();
        lazyProvider4.instance = uninitialized;
        lazyProvider4.delegate = switchingProvider4;
        this.provider4 = lazyProvider4;
        this.provider12 = CompositionUtil.providerFor(this, 12);
        this.provider13 = CompositionUtil.providerFor(this, 13);
        this.provider16 = CompositionUtil.providerFor(this, 16);
        this.provider17 = CompositionUtil.providerFor(this, 17);
        this.provider18 = CompositionUtil.providerFor(this, 18);
        this.provider19 = CompositionUtil.providerFor(this, 19);
        this.provider20 = CompositionUtil.providerFor(this, 20);
        this.provider21 = CompositionUtil.providerFor(this, 21);
        this.provider22 = CompositionUtil.providerFor(this, 22);
        this.provider15 = CompositionUtil.providerFor(this, 15);
        this.provider14 = CompositionUtil.providerFor(this, 14);
        this.provider26 = CompositionUtil.providerFor(this, 26);
        this.provider25 = CompositionUtil.providerFor(this, 25);
        this.provider24 = CompositionUtil.providerFor(this, 24);
        this.provider23 = CompositionUtil.providerFor(this, 23);
        this.provider28 = CompositionUtil.providerFor(this, 28);
        this.provider27 = CompositionUtil.providerFor(this, 27);
        this.provider30 = CompositionUtil.providerFor(this, 30);
        this.provider29 = CompositionUtil.providerFor(this, 29);
        this.provider32 = CompositionUtil.providerFor(this, 32);
        // Index 31 is the only provider below 49 that is wrapped by CachedProvider.wrap instead of
        // made by providerFor. From 49 through 68 every provider uses that wrapper, which makes 21
        // in all when 31 is counted.
        this.provider31 = CachedProvider.wrap(new SwitchingProvider(this, 31));
        this.provider34 = CompositionUtil.providerFor(this, 34);
        this.provider35 = CompositionUtil.providerFor(this, 35);
        this.provider33 = CompositionUtil.providerFor(this, 33);
        this.provider36 = CompositionUtil.providerFor(this, 36);
        this.provider38 = CompositionUtil.providerFor(this, 38);
        this.provider37 = CompositionUtil.providerFor(this, 37);
        this.provider40 = CompositionUtil.providerFor(this, 40);
        this.provider39 = CompositionUtil.providerFor(this, 39);
        this.provider42 = CompositionUtil.providerFor(this, 42);
        this.provider41 = CompositionUtil.providerFor(this, 41);
        this.provider44 = CompositionUtil.providerFor(this, 44);
        this.provider45 = CompositionUtil.providerFor(this, 45);
        this.provider43 = CompositionUtil.providerFor(this, 43);
        this.provider47 = CompositionUtil.providerFor(this, 47);
        this.provider46 = CompositionUtil.providerFor(this, 46);
        this.provider48 = CompositionUtil.providerFor(this, 48);
        // First of the CachedProvider block. Its assignment order (50 before 49, 54 and 55 before
        // 53, 60 to 62 before 59, 68 before 67) matches the field declarations.
        this.provider50 = CachedProvider.wrap(new SwitchingProvider(this, 50));
        this.provider49 = CachedProvider.wrap(new SwitchingProvider(this, 49));
        this.provider51 = CachedProvider.wrap(new SwitchingProvider(this, 51));
        this.provider52 = CachedProvider.wrap(new SwitchingProvider(this, 52));
        this.provider54 = CachedProvider.wrap(new SwitchingProvider(this, 54));
        this.provider55 = CachedProvider.wrap(new SwitchingProvider(this, 55));
        this.provider53 = CachedProvider.wrap(new SwitchingProvider(this, 53));
        this.provider57 = CachedProvider.wrap(new SwitchingProvider(this, 57));
        this.provider56 = CachedProvider.wrap(new SwitchingProvider(this, 56));
        this.provider58 = CachedProvider.wrap(new SwitchingProvider(this, 58));
        this.provider60 = CachedProvider.wrap(new SwitchingProvider(this, 60));
        this.provider61 = CachedProvider.wrap(new SwitchingProvider(this, 61));
        this.provider62 = CachedProvider.wrap(new SwitchingProvider(this, 62));
        this.provider59 = CachedProvider.wrap(new SwitchingProvider(this, 59));
        this.provider63 = CachedProvider.wrap(new SwitchingProvider(this, 63));
        this.provider64 = CachedProvider.wrap(new SwitchingProvider(this, 64));
        this.provider65 = CachedProvider.wrap(new SwitchingProvider(this, 65));
        this.provider66 = CachedProvider.wrap(new SwitchingProvider(this, 66));
        this.provider68 = CachedProvider.wrap(new SwitchingProvider(this, 68));
        this.provider67 = CachedProvider.wrap(new SwitchingProvider(this, 67));
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        int marker = SetSupport.MARKER;
        // Returns the shared empty set, so no value is supplied for the fragment getContext flag.
        return FrozenSet.EMPTY;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Reads selfRef into a local before handing it on; selfRef is this same object.
        ApplicationComponentImpl selfRef = this.selfRef;
        // A new WorkTagRepository per call serves as the retained-component builder; its only
        // set-up here is the component field.
        WorkTagRepository builder = new WorkTagRepository();
        builder.component = selfRef;
        return builder;
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // A new service builder on each call, given the number 19 and this component as its
        // parent.
        return new ServiceComponentBuilderImpl(19, selfRef);
    }
}
