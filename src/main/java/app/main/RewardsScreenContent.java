/*
 * Builds a four-argument composable callback that receives an AnimatedContentScope, the
 * NavBackStackEntry, the Composer and a Number. It gets a PlanViewModel from the current
 * ViewModelStoreOwner and reads its state. It passes RefreshLambda and ConditionalFlagLambda to
 * g0.r.f. It keeps a remembered Boolean state that those lambdas and the dialog callbacks share to
 * show RewardsPromoDialog. It then remembers one callback per action, mostly RouteAction and
 * RouteNavigator over one navigator plus LaunchAction over the AppViewModel, and passes them with
 * the captured strings and ints to b0.a_2.e.
 */
package app.main;

import androidx.navigation.NavHostController;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStoreOwner;

import app.series.detail.ResetDialogAction;
import app.nav.RouteAction;
import app.navigation.RouteNavigator;
import plan.PlanViewModel;
import plan.RecompensasState;
import app.artist.PlaylistNameSetter;
import radio.viewmodel.RadioViewModel;
import app.rewards.CodeSaveAction;
import app.session.SessionPrefs;

import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

/**
 * Composable content of the home route (home_main): obtains the plan view model, shows the reward dialog
 * when requested and wires the callbacks of the main screen.
 */
public final class RewardsScreenContent implements kotlin.jvm.functions.Function4 {
    public final String $argument;
    /**
     * Passed unchanged to b0.a_2.e, right after the int read from $signingOut.
     */
    public final int $canSubmit;
    /**
     * The RadioViewModel that RadioSelectionHandler plays stations on.
     */
    public final RadioViewModel $callbacks;
    public final NavHostController $navigator;
    public final String $routeKey;
    /**
     * Captured only by the PlaylistNameSetter, which is remembered once, so a different state
     * passed in a later composition is not picked up by it.
     */
    public final MutableState $showDialogState;
    public final MutableState $showPurchaseDialog;
    /**
     * Must hold a Number; invoke reads it with intValue on every call.
     */
    public final MutableState $signingOut;
    public final AppViewModel $viewModel;

    public RewardsScreenContent(NavHostController navigator, AppViewModel appViewModel, String routeKey, String argument, RadioViewModel radioViewModel, int canSubmit, MutableState signingOut, MutableState showPurchaseDialog, MutableState showDialogState) {
        this.$navigator = navigator;
        this.$viewModel = appViewModel;
        this.$routeKey = routeKey;
        this.$argument = argument;
        this.$callbacks = radioViewModel;
        this.$canSubmit = canSubmit;
        this.$signingOut = signingOut;
        this.$showPurchaseDialog = showPurchaseDialog;
        this.$showDialogState = showDialogState;
    }

    /**
     * Runs on each composition of the route. Everything remembered below relies on the composer
     * visiting the same groups and slots in the same order, so calls that touch the slot table
     * must not be reordered or made conditional outside their groups.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) obj;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        u.a_2.y((Number) obj4, scope, "$this$composable", entry, "it");
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceableGroup(1890788296);
        // A null owner throws IllegalStateException before any view model is requested.
        ViewModelStoreOwner owner = q2.a_2.a(composer);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = a6.u_2.p(owner, composer);
        composerImpl.startReplaceableGroup(1729797275);
        // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
        // extras; any other owner gets CreationExtras.Empty.
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        // The factory from a6.u_2.p, the owner and these extras go to b0.a_2.J with
        // PlanViewModel.class. The result is cast to PlanViewModel below, so it must be that type.
        ViewModel createdViewModel = b0.a_2.J(PlanViewModel.class, owner, factory, defaultViewModelCreationExtras, composer);
        // These two calls close the two groups opened before the owner lookup, innermost first.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        PlanViewModel planViewModel = (PlanViewModel) createdViewModel;
        // Every later planState.getValue() is cast to RecompensasState, so planViewModel.state
        // must carry that type.
        State planState = androidx.leanback.transition.k.n(planViewModel.state, composer);
        composerImpl.startReplaceGroup(1849434622);
        // This is the remember pattern used throughout. rememberedValue returns what this slot
        // held at the last composition, or Composer.Companion.getEmpty() if nothing is stored yet.
        // Only in that case is a new value built and stored with updateRememberedValue.
        Object dialogSlot = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (dialogSlot == empty) {
            // Built once from Boolean.FALSE and never replaced. ConditionalFlagLambda,
            // ResetDialogAction, ToggleFlagAction and CodeSaveAction therefore all share this one
            // MutableState across recompositions.
            dialogSlot = g0.r.y(Boolean.FALSE);
            composerImpl.updateRememberedValue(dialogSlot);
        }
        MutableState mutableState = (MutableState) dialogSlot;
        composerImpl.endReplaceGroup();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        composerImpl.startReplaceGroup(5004770);
        // changedInstance compares planViewModel with the instance seen last time. When a
        // different view model arrives, a new RefreshLambda is built so it calls refresh on the
        // current instance.
        boolean refreshChanged = composerImpl.changedInstance(planViewModel);
        Object refreshSlot = composerImpl.rememberedValue();
        if (refreshChanged || refreshSlot == empty) {
            refreshSlot = new RefreshLambda(planViewModel, null);
            composerImpl.updateRememberedValue(refreshSlot);
        }
        kotlin.jvm.functions.Function2 refreshEffect = (kotlin.jvm.functions.Function2) refreshSlot;
        composerImpl.endReplaceGroup();
        g0.r.f(composer, refreshEffect, unit);
        // estado is taken from the current state and passed as the third argument of the dialog
        // effect call. ConditionalFlagLambda itself never reads it; it only asks
        // shouldShowRewardsPromo.
        RecompensasEstadoDto recompensasEstadoDto = ((RecompensasState) planState.getValue()).estado;
        composerImpl.startReplaceGroup(-1633490746);
        boolean dialogEffectChanged = composerImpl.changedInstance(planViewModel);
        Object dialogEffectSlot = composerImpl.rememberedValue();
        if (dialogEffectChanged || dialogEffectSlot == empty) {
            dialogEffectSlot = new ConditionalFlagLambda(planViewModel, mutableState, null);
            composerImpl.updateRememberedValue(dialogEffectSlot);
        }
        kotlin.jvm.functions.Function2 dialogEffect = (kotlin.jvm.functions.Function2) dialogEffectSlot;
        composerImpl.endReplaceGroup();
        g0.r.f(composer, dialogEffect, recompensasEstadoDto);
        composerImpl.startReplaceGroup(5004770);
        NavHostController navigator = this.$navigator;
        boolean rewardsRouteChanged = composerImpl.changedInstance(navigator);
        Object rewardsRouteSlot = composerImpl.rememberedValue();
        if (rewardsRouteChanged || rewardsRouteSlot == empty) {
            // Built before the dialog branch because it is wrapped by the confirm action inside
            // that branch and is also the last callback handed to b0.a_2.e.
            rewardsRouteSlot = new RouteAction(navigator, 23);
            composerImpl.updateRememberedValue(rewardsRouteSlot);
        }
        kotlin.jvm.functions.Function0 rewardsRouteAction = (kotlin.jvm.functions.Function0) rewardsRouteSlot;
        composerImpl.endReplaceGroup();
        // This group opens and closes even when no dialog is drawn, so the slots after it keep the
        // same position whether or not the dialog is shown.
        composerImpl.startReplaceGroup(-854855611);
        // Drawing the dialog needs the flag to be true and estado to be non-null. With the flag
        // true and estado null, nothing is drawn and the flag stays true.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            RecompensasEstadoDto estado = ((RecompensasState) planState.getValue()).estado;
            if (estado != null) {
                composerImpl.startReplaceGroup(-1633490746);
                // changed compares rewardsRouteAction with the last value. Because that action is
                // itself remembered per navigator, ResetDialogAction is rebuilt only when the
                // navigator changes.
                boolean confirmChanged = composerImpl.changed(rewardsRouteAction);
                Object confirmSlot = composerImpl.rememberedValue();
                if (confirmChanged || confirmSlot == empty) {
                    confirmSlot = new ResetDialogAction(rewardsRouteAction, mutableState, 1);
                    composerImpl.updateRememberedValue(confirmSlot);
                }
                kotlin.jvm.functions.Function0 confirmAction = (kotlin.jvm.functions.Function0) confirmSlot;
                // u.a_2.k returns a value that is compared with the empty sentinel, like
                // rememberedValue above. The dismiss action captures only the remembered flag,
                // whose identity never changes, so it is built once with no change check.
                Object dismissSlot = u.a_2.k(composerImpl, false, 5004770);
                if (dismissSlot == empty) {
                    // Index 0 sets the flag to false, so the branch above is skipped on the next
                    // composition.
                    dismissSlot = new ToggleFlagAction(mutableState, 0);
                    composerImpl.updateRememberedValue(dismissSlot);
                }
                kotlin.jvm.functions.Function0 dismissAction = (kotlin.jvm.functions.Function0) dismissSlot;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-1633490746);
                boolean saveChanged = composerImpl.changedInstance(planViewModel);
                Object saveSlot = composerImpl.rememberedValue();
                if (saveChanged || saveSlot == empty) {
                    saveSlot = new CodeSaveAction(planViewModel, mutableState, 1);
                    composerImpl.updateRememberedValue(saveSlot);
                }
                kotlin.jvm.functions.Function0 saveAction = (kotlin.jvm.functions.Function0) saveSlot;
                composerImpl.endReplaceGroup();
                app.rewards.RewardsPromoDialogKt.RewardsPromoDialog(estado, confirmAction, dismissAction, saveAction, composer, 384);
            }
        }
        composerImpl.endReplaceGroup();
        // Derived from the whole RecompensasState through getRewardsLabel on every composition.
        String rewardsLabel = plan.RecompensasStateKt.getRewardsLabel((RecompensasState) planState.getValue());
        composerImpl.startReplaceGroup(-854744871);
        AppViewModel appViewModel = this.$viewModel;
        // Both role lookups below read the SharedPreferences of these SessionPrefs with a default
        // of false, so a missing key yields a null action.
        SessionPrefs sessionPrefs = appViewModel.getTokenManager();
        kotlin.jvm.functions.Function0 adminAction;
        // When es_admin is true, RouteAction 25 on the navigator is remembered in its own group;
        // otherwise adminAction is null and b0.a_2.e gets null in that position. The surrounding
        // group keeps the differing slot counts of the two branches from shifting later remembered
        // values.
        if (sessionPrefs.getPreferences().getBoolean("es_admin", false)) {
            composerImpl.startReplaceGroup(5004770);
            boolean adminChanged = composerImpl.changedInstance(navigator);
            Object adminSlot = composerImpl.rememberedValue();
            if (adminChanged || adminSlot == empty) {
                adminSlot = new RouteAction(navigator, 25);
                composerImpl.updateRememberedValue(adminSlot);
            }
            adminAction = (kotlin.jvm.functions.Function0) adminSlot;
            composerImpl.endReplaceGroup();
        } else {
            adminAction = null;
        }
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-854738274);
        kotlin.jvm.functions.Function0 resellerAction;
        // Same pattern for es_revendedor with RouteAction 26. The two flags are read
        // independently, so both actions can be non-null at once.
        if (sessionPrefs.getPreferences().getBoolean("es_revendedor", false)) {
            composerImpl.startReplaceGroup(5004770);
            boolean resellerChanged = composerImpl.changedInstance(navigator);
            Object resellerSlot = composerImpl.rememberedValue();
            if (resellerChanged || resellerSlot == empty) {
                resellerSlot = new RouteAction(navigator, 26);
                composerImpl.updateRememberedValue(resellerSlot);
            }
            resellerAction = (kotlin.jvm.functions.Function0) resellerSlot;
            composerImpl.endReplaceGroup();
        } else {
            resellerAction = null;
        }
        composerImpl.endReplaceGroup();
        // Read on every composition; a non-Number value throws ClassCastException here.
        int intValue = ((Number) this.$signingOut.getValue()).intValue();
        // From here, each navigator-bound callback follows one rule: rebuild it when the navigator
        // instance changes, else reuse the remembered one. RouteNavigator is used with 5, 6, 7, 8
        // and 13, and RouteAction with 23 to 29.
        composerImpl.startReplaceGroup(5004770);
        boolean route5Changed = composerImpl.changedInstance(navigator);
        Object route5Slot = composerImpl.rememberedValue();
        if (route5Changed || route5Slot == empty) {
            route5Slot = new RouteNavigator(navigator, 5);
            composerImpl.updateRememberedValue(route5Slot);
        }
        kotlin.jvm.functions.Function1 routeCallback5 = (kotlin.jvm.functions.Function1) route5Slot;
        // u.a_2.A is called with the composer, false, a group key and the navigator. Its boolean
        // result is used here exactly like changedInstance above.
        boolean route6Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route6Slot = composerImpl.rememberedValue();
        if (route6Changed || route6Slot == empty) {
            route6Slot = new RouteNavigator(navigator, 6);
            composerImpl.updateRememberedValue(route6Slot);
        }
        kotlin.jvm.functions.Function1 routeCallback6 = (kotlin.jvm.functions.Function1) route6Slot;
        boolean route7Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route7Slot = composerImpl.rememberedValue();
        if (route7Changed || route7Slot == empty) {
            route7Slot = new RouteNavigator(navigator, 7);
            composerImpl.updateRememberedValue(route7Slot);
        }
        kotlin.jvm.functions.Function1 routeCallback7 = (kotlin.jvm.functions.Function1) route7Slot;
        boolean route8Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route8Slot = composerImpl.rememberedValue();
        if (route8Changed || route8Slot == empty) {
            route8Slot = new RouteNavigator(navigator, 8);
            composerImpl.updateRememberedValue(route8Slot);
        }
        kotlin.jvm.functions.Function1 routeCallback8 = (kotlin.jvm.functions.Function1) route8Slot;
        boolean action27Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action27Slot = composerImpl.rememberedValue();
        if (action27Changed || action27Slot == empty) {
            action27Slot = new RouteAction(navigator, 27);
            composerImpl.updateRememberedValue(action27Slot);
        }
        kotlin.jvm.functions.Function0 routeAction27 = (kotlin.jvm.functions.Function0) action27Slot;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean clearProfileChanged = composerImpl.changedInstance(appViewModel);
        Object clearProfileSlot = composerImpl.rememberedValue();
        if (clearProfileChanged || clearProfileSlot == empty) {
            // When invoked, LaunchAction index 1 passes a ClearProfileCoroutine for this
            // AppViewModel to x9.A_2.w.
            clearProfileSlot = new LaunchAction(appViewModel, 1);
            composerImpl.updateRememberedValue(clearProfileSlot);
        }
        kotlin.jvm.functions.Function0 clearProfileAction = (kotlin.jvm.functions.Function0) clearProfileSlot;
        boolean action28Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action28Slot = composerImpl.rememberedValue();
        if (action28Changed || action28Slot == empty) {
            action28Slot = new RouteAction(navigator, 28);
            composerImpl.updateRememberedValue(action28Slot);
        }
        kotlin.jvm.functions.Function0 routeAction28 = (kotlin.jvm.functions.Function0) action28Slot;
        boolean action29Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action29Slot = composerImpl.rememberedValue();
        if (action29Changed || action29Slot == empty) {
            action29Slot = new RouteAction(navigator, 29);
            composerImpl.updateRememberedValue(action29Slot);
        }
        kotlin.jvm.functions.Function0 routeAction29 = (kotlin.jvm.functions.Function0) action29Slot;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean logoutChanged = composerImpl.changedInstance(appViewModel);
        Object logoutSlot = composerImpl.rememberedValue();
        if (logoutChanged || logoutSlot == empty) {
            // LaunchAction index 2 does the same with a LogoutCoroutine.
            logoutSlot = new LaunchAction(appViewModel, 2);
            composerImpl.updateRememberedValue(logoutSlot);
        }
        kotlin.jvm.functions.Function0 logoutAction = (kotlin.jvm.functions.Function0) logoutSlot;
        Object nameSetterSlot = u.a_2.k(composerImpl, false, -1633490746);
        if (nameSetterSlot == empty) {
            // Built only when the slot is empty. It keeps the two MutableStates from the first
            // composition, even if later compositions pass different ones.
            nameSetterSlot = new PlaylistNameSetter(this.$showPurchaseDialog, this.$showDialogState, 1);
            composerImpl.updateRememberedValue(nameSetterSlot);
        }
        kotlin.jvm.functions.Function1 playlistNameSetter = (kotlin.jvm.functions.Function1) nameSetterSlot;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1633490746);
        RadioViewModel radioViewModel = this.$callbacks;
        // The two checks are joined with a non-short-circuit |, so both changedInstance calls
        // always run. Each call records its value in its own slot, and skipping the second would
        // misalign the slots that follow.
        boolean radioChanged = composerImpl.changedInstance(radioViewModel) | composerImpl.changedInstance(navigator);
        Object radioSlot = composerImpl.rememberedValue();
        if (radioChanged || radioSlot == empty) {
            // Index 0 plays the given station when it is not null, then navigates to radio_list
            // with RouteNavigator 9.
            radioSlot = new RadioSelectionHandler(radioViewModel, navigator, 0);
            composerImpl.updateRememberedValue(radioSlot);
        }
        kotlin.jvm.functions.Function1 radioSelectionHandler = (kotlin.jvm.functions.Function1) radioSlot;
        boolean route13Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route13Slot = composerImpl.rememberedValue();
        if (route13Changed || route13Slot == empty) {
            route13Slot = new RouteNavigator(navigator, 13);
            composerImpl.updateRememberedValue(route13Slot);
        }
        kotlin.jvm.functions.Function1 routeCallback13 = (kotlin.jvm.functions.Function1) route13Slot;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(5004770);
        boolean syncUpdateChanged = composerImpl.changedInstance(appViewModel);
        Object syncUpdateSlot = composerImpl.rememberedValue();
        if (syncUpdateChanged || syncUpdateSlot == empty) {
            // Index 3 falls into LaunchAction's default branch and passes a SyncUpdateCoroutine.
            syncUpdateSlot = new LaunchAction(appViewModel, 3);
            composerImpl.updateRememberedValue(syncUpdateSlot);
        }
        kotlin.jvm.functions.Function0 syncUpdateAction = (kotlin.jvm.functions.Function0) syncUpdateSlot;
        boolean action24Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action24Slot = composerImpl.rememberedValue();
        if (action24Changed || action24Slot == empty) {
            action24Slot = new RouteAction(navigator, 24);
            composerImpl.updateRememberedValue(action24Slot);
        }
        kotlin.jvm.functions.Function0 routeAction24 = (kotlin.jvm.functions.Function0) action24Slot;
        composerImpl.endReplaceGroup();
        // Every callback reaches b0.a_2.e by position. The order must match its parameters
        // exactly: most are Function0 or Function1 values of the same shape, so a swapped pair
        // would still compile.
        b0.a_2.e(routeCallback5, routeCallback6, routeCallback7, routeCallback8, this.$routeKey, this.$argument,
                routeAction27, clearProfileAction, routeAction28, routeAction29, logoutAction, playlistNameSetter,
                radioSelectionHandler, routeCallback13, adminAction, resellerAction, syncUpdateAction, routeAction24,
                rewardsRouteAction, rewardsLabel, intValue, this.$canSubmit, null, composer, 0);
        return unit;
    }
}
