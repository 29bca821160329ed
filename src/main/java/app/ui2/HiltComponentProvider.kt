/*
 * Hilt view model component that holds 38 SwitchingProvider2 instances, indexed 0 to 37, each
 * given the application component and this component. getHiltViewModelMap registers each provider
 * under a class-key string. Factory methods build CoroutineHelper, ThemeHolder and CoroutineRunner
 * from providers on the application component. A provider's index, its field and its map entry
 * must stay in step, since nothing here checks that a key reaches the intended provider.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import app.cache.ui.ThemeHolder
import app.config.AppConfig
import app.heartbeat.FreeConfigRepository
import app.helpers.CoroutineHelper
import downloads.SettingsStore
import app.util.CoroutineRunner
import com.branodor.app.biblioteca.BibliotecaViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

class HiltComponentProvider(
    val appComponent: ApplicationComponentImpl,
    activityRetained: ActivityRetainedComponentImpl,
    val owner: androidx.lifecycle.S_2
) : ViewModelComponentBase() {

    /**
     * Each provider receives this component while its constructor is still running. Its index is
     * the only thing that sets it apart from the other 37.
     */
    val viewModelProvider0 = SwitchingProvider2(appComponent, this, 0)
    val viewModelProvider1 = SwitchingProvider2(appComponent, this, 1)
    val viewModelProvider2 = SwitchingProvider2(appComponent, this, 2)
    val viewModelProvider3 = SwitchingProvider2(appComponent, this, 3)
    val viewModelProvider4 = SwitchingProvider2(appComponent, this, 4)
    val viewModelProvider5 = SwitchingProvider2(appComponent, this, 5)
    val viewModelProvider6 = SwitchingProvider2(appComponent, this, 6)
    val viewModelProvider7 = SwitchingProvider2(appComponent, this, 7)
    val viewModelProvider8 = SwitchingProvider2(appComponent, this, 8)
    val viewModelProvider9 = SwitchingProvider2(appComponent, this, 9)
    val viewModelProvider10 = SwitchingProvider2(appComponent, this, 10)
    val viewModelProvider11 = SwitchingProvider2(appComponent, this, 11)
    val viewModelProvider12 = SwitchingProvider2(appComponent, this, 12)
    val viewModelProvider13 = SwitchingProvider2(appComponent, this, 13)
    val viewModelProvider14 = SwitchingProvider2(appComponent, this, 14)
    val viewModelProvider15 = SwitchingProvider2(appComponent, this, 15)
    val viewModelProvider16 = SwitchingProvider2(appComponent, this, 16)
    val viewModelProvider17 = SwitchingProvider2(appComponent, this, 17)
    val viewModelProvider18 = SwitchingProvider2(appComponent, this, 18)
    val viewModelProvider19 = SwitchingProvider2(appComponent, this, 19)
    val viewModelProvider20 = SwitchingProvider2(appComponent, this, 20)
    val viewModelProvider21 = SwitchingProvider2(appComponent, this, 21)
    val viewModelProvider22 = SwitchingProvider2(appComponent, this, 22)
    val viewModelProvider23 = SwitchingProvider2(appComponent, this, 23)
    val viewModelProvider24 = SwitchingProvider2(appComponent, this, 24)
    val viewModelProvider25 = SwitchingProvider2(appComponent, this, 25)
    val viewModelProvider26 = SwitchingProvider2(appComponent, this, 26)
    val viewModelProvider27 = SwitchingProvider2(appComponent, this, 27)
    val viewModelProvider28 = SwitchingProvider2(appComponent, this, 28)
    val viewModelProvider29 = SwitchingProvider2(appComponent, this, 29)
    val viewModelProvider30 = SwitchingProvider2(appComponent, this, 30)
    val viewModelProvider31 = SwitchingProvider2(appComponent, this, 31)
    val viewModelProvider32 = SwitchingProvider2(appComponent, this, 32)
    val viewModelProvider33 = SwitchingProvider2(appComponent, this, 33)
    val viewModelProvider34 = SwitchingProvider2(appComponent, this, 34)
    val viewModelProvider35 = SwitchingProvider2(appComponent, this, 35)
    val viewModelProvider36 = SwitchingProvider2(appComponent, this, 36)
    /**
     * The highest index is 37, so the 38 fields match the size of 38 used in getHiltViewModelMap.
     * Adding one means a new field with index 38, a new map entry and raising both counts.
     */
    val viewModelProvider37 = SwitchingProvider2(appComponent, this, 37)

    /**
     * Builds a new CoroutineHelper on each call from the application's SettingsStore provider and
     * the fixed argument 2.
     */
    fun createCoroutineHelper(): CoroutineHelper {
        return CoroutineHelper(
            appComponent.settingsStoreProvider.get() as SettingsStore,
            2
        )
    }

    /**
     * Each call constructs a new ThemeHolder. Whether its three dependencies are shared depends on
     * the application component's providers.
     */
    fun createThemeHolder(): ThemeHolder {
        return ThemeHolder(
            appComponent.settingsStoreProvider.get() as SettingsStore,
            appComponent.freeConfigRepositoryProvider.get() as FreeConfigRepository,
            appComponent.appConfigProvider.get() as AppConfig
        )
    }

    fun createCoroutineRunner(): CoroutineRunner {
        // The context comes from the application context module, so the runner gets the
        // application context rather than anything tied to the owner.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
        val repository = appComponent.settingsStoreProvider.get() as SettingsStore
        // Created with the no-argument constructor and filled in by property assignment before
        // return. So callers of this method always receive it with context and repository already
        // set.
        return CoroutineRunner().apply {
            this.context = context
            this.repository = repository
        }
    }

    /**
     * No assisted view models are registered, so this map is always empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = com.google.common.collect.ImmutableMap.of()

    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        // The count 38 is passed here and to the builder below, matching the 38 builder.y calls
        // that follow.
        r5.s_2.e(38, "expectedSize")
        val builder = D3.F_2<String, javax.inject.Provider<ViewModel>>(38)
        // Each key string is paired with the provider at the same position, from
        // viewModelProvider0 to viewModelProvider37. Reordering these lines or the fields would
        // bind a key to a different provider.
        builder.y("b7.j", this.viewModelProvider0)
        builder.y("z5.k", this.viewModelProvider1)
        builder.y("X6.o", this.viewModelProvider2)
        builder.y("Y6.m", this.viewModelProvider3)
        // This entry takes its key from
        // BibliotecaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName instead of
        // a literal.
        builder.y(BibliotecaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, this.viewModelProvider4)
        builder.y("H6.g", this.viewModelProvider5)
        builder.y("a6.j", this.viewModelProvider6)
        builder.y("j6.r", this.viewModelProvider7)
        builder.y("a6.t", this.viewModelProvider8)
        builder.y("i7.f", this.viewModelProvider9)
        builder.y("z6.C", this.viewModelProvider10)
        builder.y("k6.j", this.viewModelProvider11)
        builder.y("l6.l", this.viewModelProvider12)
        builder.y("O6.k", this.viewModelProvider13)
        builder.y("P6.i", this.viewModelProvider14)
        builder.y("a7.g", this.viewModelProvider15)
        builder.y("k7.A", this.viewModelProvider16)
        builder.y("m7.p", this.viewModelProvider17)
        builder.y("n7.s", this.viewModelProvider18)
        builder.y("n6.g", this.viewModelProvider19)
        builder.y("v7.P0", this.viewModelProvider20)
        builder.y("b7.F", this.viewModelProvider21)
        builder.y("o6.i", this.viewModelProvider22)
        builder.y("E7.k", this.viewModelProvider23)
        builder.y("G7.f", this.viewModelProvider24)
        builder.y("f6.A", this.viewModelProvider25)
        builder.y("p6.i", this.viewModelProvider26)
        builder.y("q6.i", this.viewModelProvider27)
        builder.y("t6.h", this.viewModelProvider28)
        builder.y("t6.u", this.viewModelProvider29)
        builder.y("r6.E", this.viewModelProvider30)
        builder.y("B6.p", this.viewModelProvider31)
        builder.y("N7.N", this.viewModelProvider32)
        builder.y("O7.g", this.viewModelProvider33)
        builder.y("s6.e", this.viewModelProvider34)
        builder.y("t6.w", this.viewModelProvider35)
        builder.y("t6.E", this.viewModelProvider36)
        builder.y("u6.a0", this.viewModelProvider37)
        // A new builder and map are made on every call. The built map is passed to R7.b_2, and
        // that result is returned.
        val builtMap = builder.d(true)
        return R7.b_2(builtMap)
    }
}
