package app.main;

import J3.K_2;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.e0_2;
import androidx.lifecycle.j0_2;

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

import runtime.state.I_2;
import runtime.state.Y0;
import runtime.state.a0;

/**
 * Composable content of the rewards route: obtains the plan view model, shows the reward dialog
 * when requested and wires the callbacks of the main screen.
 */
public final class RewardsScreenContent implements g8.p_2 {
    public final String $argument;
    public final int $canSubmit;
    public final RadioViewModel $callbacks;
    public final K_2 $navigator;
    public final String $routeKey;
    public final a0 $showDialogState;
    public final a0 $showPurchaseDialog;
    public final a0 $signingOut;
    public final AppViewModel $viewModel;

    public RewardsScreenContent(K_2 navigator, AppViewModel appViewModel, String routeKey, String argument, RadioViewModel radioViewModel, int canSubmit, a0 signingOut, a0 showPurchaseDialog, a0 showDialogState) {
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

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Parameters arrive untyped and are cast in this fixed order: scope, back-stack entry,
        // composer, then a number.
        u.l scope = (u.l) obj;
        J3.l entry = (J3.l) obj2;
        g0.l composer = (g0.l) obj3;
        u.a_2.y((Number) obj4, scope, "$this$composable", entry, "it");
        I_2 composerImpl = (I_2) composer;
        // Every c0 or b0 start below is closed by a matching p(false); keep them balanced and in
        // this order when editing.
        composerImpl.c0(1890788296);
        j0_2 owner = q2.a_2.a(composer);
        // Without a store owner the plan view model cannot be obtained, so composition fails here.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        e0_2 factory = a6.u_2.p(owner, composer);
        composerImpl.c0(1729797275);
        // Owners that provide default creation extras pass them on; others use the fixed fallback.
        p2.c_2 defaultViewModelCreationExtras = owner instanceof androidx.lifecycle.j_2
                ? ((androidx.lifecycle.j_2) owner).getDefaultViewModelCreationExtras() : p2.a_2.b;
        c0_2 createdViewModel = b0.a_2.J(PlanViewModel.class, owner, factory, defaultViewModelCreationExtras, composer);
        composerImpl.p(false);
        composerImpl.p(false);
        PlanViewModel planViewModel = (PlanViewModel) createdViewModel;
        Y0 planState = androidx.leanback.transition.k.n(planViewModel.uiState, composer);
        composerImpl.b0(1849434622);
        Object dialogSlot = composerImpl.P();
        g0.d_2 empty = g0.k.a;
        // The dialog flag is built once, starting false, and the stored instance is reused on
        // every later recomposition.
        if (dialogSlot == empty) {
            dialogSlot = g0.r.y(Boolean.FALSE);
            composerImpl.m0(dialogSlot);
        }
        a0 mutableState = (a0) dialogSlot;
        composerImpl.p(false);
        S7.r unit = S7.r.a;
        composerImpl.b0(5004770);
        boolean refreshChanged = composerImpl.h(planViewModel);
        Object refreshSlot = composerImpl.P();
        // Rebuilt only when the plan view model instance changes, so the effect never calls a
        // stale model.
        if (refreshChanged || refreshSlot == empty) {
            refreshSlot = new RefreshLambda(planViewModel, null);
            composerImpl.m0(refreshSlot);
        }
        g8.n_2 refreshEffect = (g8.n_2) refreshSlot;
        composerImpl.p(false);
        // Keyed on the constant unit value, so this key never changes while the route stays
        // composed.
        g0.r.f(composer, refreshEffect, unit);
        RecompensasEstadoDto recompensasEstadoDto = ((RecompensasState) planState.getValue()).estado;
        composerImpl.b0(-1633490746);
        boolean dialogEffectChanged = composerImpl.h(planViewModel);
        Object dialogEffectSlot = composerImpl.P();
        if (dialogEffectChanged || dialogEffectSlot == empty) {
            dialogEffectSlot = new ConditionalFlagLambda(planViewModel, mutableState, null);
            composerImpl.m0(dialogEffectSlot);
        }
        g8.n_2 dialogEffect = (g8.n_2) dialogEffectSlot;
        composerImpl.p(false);
        // Keyed on the current estado; unlike the refresh above, this key changes as the plan
        // state loads.
        g0.r.f(composer, dialogEffect, recompensasEstadoDto);
        composerImpl.b0(5004770);
        K_2 navigator = this.$navigator;
        boolean rewardsRouteChanged = composerImpl.h(navigator);
        Object rewardsRouteSlot = composerImpl.P();
        if (rewardsRouteChanged || rewardsRouteSlot == empty) {
            // Built before the dialog check because both the dialog confirm action and the screen
            // receive it.
            rewardsRouteSlot = new RouteAction(navigator, 23);
            composerImpl.m0(rewardsRouteSlot);
        }
        g8.a_2 rewardsRouteAction = (g8.a_2) rewardsRouteSlot;
        composerImpl.p(false);
        composerImpl.b0(-854855611);
        // The dialog shows only when the flag is true and estado is non-null; a null estado leaves
        // the flag set but shows nothing.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            RecompensasEstadoDto estado = ((RecompensasState) planState.getValue()).estado;
            if (estado != null) {
                composerImpl.b0(-1633490746);
                boolean confirmChanged = composerImpl.f(rewardsRouteAction);
                Object confirmSlot = composerImpl.P();
                if (confirmChanged || confirmSlot == empty) {
                    confirmSlot = new ResetDialogAction(rewardsRouteAction, mutableState, 1);
                    composerImpl.m0(confirmSlot);
                }
                g8.a_2 confirmAction = (g8.a_2) confirmSlot;
                Object dismissSlot = u.a_2.k(composerImpl, false, 5004770);
                if (dismissSlot == empty) {
                    // Built only on first composition; it captures the dialog flag, which never
                    // changes instance.
                    dismissSlot = new ToggleFlagAction(mutableState, 0);
                    composerImpl.m0(dismissSlot);
                }
                g8.a_2 dismissAction = (g8.a_2) dismissSlot;
                composerImpl.p(false);
                composerImpl.b0(-1633490746);
                boolean saveChanged = composerImpl.h(planViewModel);
                Object saveSlot = composerImpl.P();
                if (saveChanged || saveSlot == empty) {
                    // Rebuilt when the plan view model changes, like the other plan-bound
                    // callbacks.
                    saveSlot = new CodeSaveAction(planViewModel, mutableState, 1);
                    composerImpl.m0(saveSlot);
                }
                g8.a_2 saveAction = (g8.a_2) saveSlot;
                composerImpl.p(false);
                a6.u_2.c(estado, confirmAction, dismissAction, saveAction, composer, 384);
            }
        }
        composerImpl.p(false);
        // Derived from the current plan state on every recomposition, not cached.
        String rewardsLabel = androidx.leanback.transition.g_2.p((RecompensasState) planState.getValue());
        composerImpl.b0(-854744871);
        AppViewModel appViewModel = this.$viewModel;
        SessionPrefs sessionPrefs = appViewModel.sessionPrefs;
        g8.a_2 adminAction;
        // A missing or false preference leaves the admin action null; the reseller action below
        // follows the same rule.
        if (sessionPrefs.getPreferences().getBoolean("es_admin", false)) {
            composerImpl.b0(5004770);
            boolean adminChanged = composerImpl.h(navigator);
            Object adminSlot = composerImpl.P();
            if (adminChanged || adminSlot == empty) {
                adminSlot = new RouteAction(navigator, 25);
                composerImpl.m0(adminSlot);
            }
            adminAction = (g8.a_2) adminSlot;
            composerImpl.p(false);
        } else {
            adminAction = null;
        }
        composerImpl.p(false);
        composerImpl.b0(-854738274);
        g8.a_2 resellerAction;
        if (sessionPrefs.getPreferences().getBoolean("es_revendedor", false)) {
            composerImpl.b0(5004770);
            boolean resellerChanged = composerImpl.h(navigator);
            Object resellerSlot = composerImpl.P();
            if (resellerChanged || resellerSlot == empty) {
                resellerSlot = new RouteAction(navigator, 26);
                composerImpl.m0(resellerSlot);
            }
            resellerAction = (g8.a_2) resellerSlot;
            composerImpl.p(false);
        } else {
            resellerAction = null;
        }
        composerImpl.p(false);
        // The signingOut state is read as a Number and its int value is passed on unchanged.
        int intValue = ((Number) this.$signingOut.getValue()).intValue();
        composerImpl.b0(5004770);
        boolean route5Changed = composerImpl.h(navigator);
        Object route5Slot = composerImpl.P();
        if (route5Changed || route5Slot == empty) {
            route5Slot = new RouteNavigator(navigator, 5);
            composerImpl.m0(route5Slot);
        }
        g8.k routeCallback5 = (g8.k) route5Slot;
        boolean route6Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route6Slot = composerImpl.P();
        if (route6Changed || route6Slot == empty) {
            route6Slot = new RouteNavigator(navigator, 6);
            composerImpl.m0(route6Slot);
        }
        g8.k routeCallback6 = (g8.k) route6Slot;
        boolean route7Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route7Slot = composerImpl.P();
        if (route7Changed || route7Slot == empty) {
            route7Slot = new RouteNavigator(navigator, 7);
            composerImpl.m0(route7Slot);
        }
        g8.k routeCallback7 = (g8.k) route7Slot;
        boolean route8Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route8Slot = composerImpl.P();
        if (route8Changed || route8Slot == empty) {
            route8Slot = new RouteNavigator(navigator, 8);
            composerImpl.m0(route8Slot);
        }
        g8.k routeCallback8 = (g8.k) route8Slot;
        boolean action27Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action27Slot = composerImpl.P();
        if (action27Changed || action27Slot == empty) {
            action27Slot = new RouteAction(navigator, 27);
            composerImpl.m0(action27Slot);
        }
        g8.a_2 routeAction27 = (g8.a_2) action27Slot;
        composerImpl.p(false);
        composerImpl.b0(5004770);
        boolean clearProfileChanged = composerImpl.h(appViewModel);
        Object clearProfileSlot = composerImpl.P();
        if (clearProfileChanged || clearProfileSlot == empty) {
            clearProfileSlot = new LaunchAction(appViewModel, 1);
            composerImpl.m0(clearProfileSlot);
        }
        g8.a_2 clearProfileAction = (g8.a_2) clearProfileSlot;
        boolean action28Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action28Slot = composerImpl.P();
        if (action28Changed || action28Slot == empty) {
            action28Slot = new RouteAction(navigator, 28);
            composerImpl.m0(action28Slot);
        }
        g8.a_2 routeAction28 = (g8.a_2) action28Slot;
        boolean action29Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action29Slot = composerImpl.P();
        if (action29Changed || action29Slot == empty) {
            action29Slot = new RouteAction(navigator, 29);
            composerImpl.m0(action29Slot);
        }
        g8.a_2 routeAction29 = (g8.a_2) action29Slot;
        composerImpl.p(false);
        composerImpl.b0(5004770);
        boolean logoutChanged = composerImpl.h(appViewModel);
        Object logoutSlot = composerImpl.P();
        if (logoutChanged || logoutSlot == empty) {
            logoutSlot = new LaunchAction(appViewModel, 2);
            composerImpl.m0(logoutSlot);
        }
        g8.a_2 logoutAction = (g8.a_2) logoutSlot;
        Object nameSetterSlot = u.a_2.k(composerImpl, false, -1633490746);
        if (nameSetterSlot == empty) {
            // Built only on first composition; it is not keyed on the two states it captures.
            nameSetterSlot = new PlaylistNameSetter(this.$showPurchaseDialog, this.$showDialogState, 1);
            composerImpl.m0(nameSetterSlot);
        }
        g8.k playlistNameSetter = (g8.k) nameSetterSlot;
        composerImpl.p(false);
        composerImpl.b0(-1633490746);
        RadioViewModel radioViewModel = this.$callbacks;
        // Non-short-circuit | runs both checks every time; with || the second would be skipped
        // whenever the first is true.
        boolean radioChanged = composerImpl.h(radioViewModel) | composerImpl.h(navigator);
        Object radioSlot = composerImpl.P();
        if (radioChanged || radioSlot == empty) {
            radioSlot = new RadioSelectionHandler(radioViewModel, navigator, 0);
            composerImpl.m0(radioSlot);
        }
        g8.k radioSelectionHandler = (g8.k) radioSlot;
        boolean route13Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object route13Slot = composerImpl.P();
        if (route13Changed || route13Slot == empty) {
            route13Slot = new RouteNavigator(navigator, 13);
            composerImpl.m0(route13Slot);
        }
        g8.k routeCallback13 = (g8.k) route13Slot;
        composerImpl.p(false);
        composerImpl.b0(5004770);
        boolean syncUpdateChanged = composerImpl.h(appViewModel);
        Object syncUpdateSlot = composerImpl.P();
        if (syncUpdateChanged || syncUpdateSlot == empty) {
            syncUpdateSlot = new LaunchAction(appViewModel, 3);
            composerImpl.m0(syncUpdateSlot);
        }
        g8.a_2 syncUpdateAction = (g8.a_2) syncUpdateSlot;
        boolean action24Changed = u.a_2.A(composerImpl, false, 5004770, navigator);
        Object action24Slot = composerImpl.P();
        if (action24Changed || action24Slot == empty) {
            action24Slot = new RouteAction(navigator, 24);
            composerImpl.m0(action24Slot);
        }
        g8.a_2 routeAction24 = (g8.a_2) action24Slot;
        composerImpl.p(false);
        // Arguments are positional; several callbacks share a type, so swapping two of the same
        // type still compiles but rewires the screen.
        b0.a_2.e(routeCallback5, routeCallback6, routeCallback7, routeCallback8, this.$routeKey, this.$argument,
                routeAction27, clearProfileAction, routeAction28, routeAction29, logoutAction, playlistNameSetter,
                radioSelectionHandler, routeCallback13, adminAction, resellerAction, syncUpdateAction, routeAction24,
                rewardsRouteAction, rewardsLabel, intValue, this.$canSubmit, null, composer, 0);
        return unit;
    }
}
