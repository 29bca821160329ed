package app.home.ui2;

import D.E0_2;
import D.G0_2;
import D.J_2;
import D.K0_2;
import D.z0_2;

import D0.V_2;

import T7.D_2;

import U0.Q_2;

import com.branodor.features.home.data.model.ContinueWatchingModel;
import com.branodor.features.home.data.model.SeccionInicioModel;
import com.branodor.features.home.data.model.SeccionInicioModelKt;

import player.C2_2;
import player.N0_2;
import player.W4_2;
import player.d3_2;
import player.h1_2;

import runtime.state.I_2;
import runtime.state.Y0;
import runtime.state.a0;
import runtime.state.n0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.H_2;

/**
 * Home screen body: a full-size box holding a progress indicator, an error text or the section
 * list, then the top bar and, when offline, a banner. Group and node calls on the composer must
 * open and close in matching pairs.
 */
public final class HomeScreenContent implements g8.n_2 {
   public final a0 uiState$delegate;
   public final g8.k onContinueWatching;
   public final g8.k onSectionOpen;
   public final g8.k onSectionScrollEnd;
   public final g8.k onRefresh;
   public final g8.k onSearch;
   public final g8.k onSettings;
   public final g8.k onProfile;
   public final String headerTitle;
   public final String headerSubtitle;
   public final x9.y_2 viewModel;
   public final N0_2 navController;
   public final g8.a_2 onRetry;
   public final g8.a_2 onOffline;
   public final int columns;
   public final g8.a_2 onBannerClick;
   public final g8.a_2 onBannerDismiss;
   public final g8.a_2 onFabClick;
   public final g8.a_2 onMenuClick;
   public final int pageSize;
   public final g8.a_2 onPageChange;
   public final String route;
   public final g8.a_2 onBack;

   public HomeScreenContent(a0 uiState$delegate, g8.k onContinueWatching, g8.k onSectionOpen, g8.k onSectionScrollEnd, g8.k onRefresh, g8.k onSearch, g8.k onSettings, g8.k onProfile, String headerTitle, String headerSubtitle, x9.y_2 viewModel, N0_2 navController, g8.a_2 onRetry, g8.a_2 onOffline, int columns, g8.a_2 onBannerClick, g8.a_2 onBannerDismiss, g8.a_2 onFabClick, g8.a_2 onMenuClick, int pageSize, g8.a_2 onPageChange, String route, g8.a_2 onBack) {
      this.uiState$delegate = uiState$delegate;
      this.onContinueWatching = onContinueWatching;
      this.onSectionOpen = onSectionOpen;
      this.onSectionScrollEnd = onSectionScrollEnd;
      this.onRefresh = onRefresh;
      this.onSearch = onSearch;
      this.onSettings = onSettings;
      this.onProfile = onProfile;
      this.headerTitle = headerTitle;
      this.headerSubtitle = headerSubtitle;
      this.viewModel = viewModel;
      this.navController = navController;
      this.onRetry = onRetry;
      this.onOffline = onOffline;
      this.columns = columns;
      this.onBannerClick = onBannerClick;
      this.onBannerDismiss = onBannerDismiss;
      this.onFabClick = onFabClick;
      this.onMenuClick = onMenuClick;
      this.pageSize = pageSize;
      this.onPageChange = onPageChange;
      this.route = route;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      g0.l composer = (g0.l) composerArg;
      I_2 skipCheck;
      // Same skip rule as the other composables: low two bits of changedArg equal to 2 plus E()
      // means only V() runs.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skipCheck = (I_2) composer).E()) {
         skipCheck.V();
      } else {
         J_2 fillMaxSize = K0_2.c;
         w0.i_2 topStart = w0.b_2.p;
         Q_2 boxPolicy = D.t_2.d(topStart, false);
         I_2 composerImpl = (I_2) composer;
         int keyHash = Long.hashCode(composerImpl.T);
         n0_2 locals = composerImpl.l();
         w0.q_2 boxModifier = w0.a_2.c(composer, fillMaxSize);
         W0.f_2 nodeConstructor = W0.g_2.b;
         // f0 opens the node. S decides between creating it from nodeConstructor and calling p0 on
         // the existing one, and the F setters below must come after that choice.
         composerImpl.f0();
         if (composerImpl.S) {
            composerImpl.k(nodeConstructor);
         } else {
            composerImpl.p0();
         }

         W0.e_2 setMeasurePolicy = W0.g_2.f;
         g0.r.F(composer, setMeasurePolicy, boxPolicy);
         W0.e_2 setLocals = W0.g_2.e;
         g0.r.F(composer, setLocals, locals);
         Integer boxedKeyHash = keyHash;
         W0.e_2 setKeyHash = W0.g_2.g;
         g0.r.F(composer, setKeyHash, boxedKeyHash);
         W0.d_2 applyKeyHash = W0.g_2.h;
         g0.r.B(composer, applyKeyHash);
         W0.e_2 setModifier = W0.g_2.d;
         g0.r.F(composer, setModifier, boxModifier);
         D.x_2 boxScope = D.x_2.a;
         a0 uiState = this.uiState$delegate;
         // Loading takes precedence over error, and error over content. Each branch opens a group
         // under its own constant key, so switching states does not mix their slots.
         boolean loading = ((HomeState) uiState.getValue()).isLoading;
         w0.i_2 center = w0.b_2.t;
         g0.d_2 empty = g0.k.a;
         Y0 stateRef;
         if (loading) {
            composerImpl.b0(512681554);
            Q_2 centerPolicy = D.t_2.d(center, false);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 innerLocals = composerImpl.l();
            w0.q_2 innerModifier = w0.a_2.c(composer, fillMaxSize);
            composerImpl.f0();
            if (composerImpl.S) {
               composerImpl.k(nodeConstructor);
            } else {
               composerImpl.p0();
            }

            g0.r.F(composer, setMeasurePolicy, centerPolicy);
            g0.r.F(composer, setLocals, innerLocals);
            u.a_2.q(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g0.r.F(composer, setModifier, innerModifier);
            d3_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            // p(true) closes the box node opened by f0, then p(false) closes the group opened by
            // b0, in the reverse order of opening.
            composerImpl.p(true);
            composerImpl.p(false);
            stateRef = uiState;
         } else if (((HomeState) uiState.getValue()).error != null) {
            composerImpl.b0(512687084);
            Q_2 centerPolicy = D.t_2.d(center, false);
            int innerKeyHash = Long.hashCode(composerImpl.T);
            n0_2 innerLocals = composerImpl.l();
            w0.q_2 innerModifier = w0.a_2.c(composer, fillMaxSize);
            composerImpl.f0();
            if (composerImpl.S) {
               composerImpl.k(nodeConstructor);
            } else {
               composerImpl.p0();
            }

            g0.r.F(composer, setMeasurePolicy, centerPolicy);
            g0.r.F(composer, setLocals, innerLocals);
            u.a_2.q(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g0.r.F(composer, setModifier, innerModifier);
            String error = ((HomeState) uiState.getValue()).error;
            // error is read again here, so a null at this point still yields an empty string
            // instead of passing null on.
            String message = error == null ? "" : error;
            long errorColor = D0.v_2.e;
            stateRef = uiState;
            W4_2.b(message, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
            composerImpl.p(true);
            composerImpl.p(false);
         } else {
            composerImpl.b0(-1286084862);
            List continueWatching = ((HomeState) uiState.getValue()).continueWatching;
            composerImpl.b0(5004770);
            // The map is rebuilt only when f reports that continueWatching changed or the slot
            // still holds the empty sentinel. Otherwise the map stored earlier is taken from P().
            boolean watchingChanged = composerImpl.f(continueWatching);
            Object progressCache = composerImpl.P();
            if (watchingChanged || progressCache == empty) {
               // Playback progress (0..1) per content id, only for items with a known duration
               Iterable watchingItems = ((HomeState) uiState.getValue()).continueWatching;
               ArrayList started = new ArrayList<>();

               for (Object item : watchingItems) {
                  // Items with a duration of zero or less are left out, so the division below
                  // never divides by zero.
                  if (((ContinueWatchingModel) item).getDuracion() > 0L) {
                     started.add(item);
                  }
               }

               // The initial map capacity is never below 16, whatever the size of started.
               int capacity = D_2.P(T7.r.P(started, 10));
               int mapCapacity = capacity < 16 ? 16 : capacity;
               // Entries follow the order of continueWatching. A repeated content id keeps the
               // value of its last item.
               Map progressById = new LinkedHashMap<>(mapCapacity);

               for (ContinueWatchingModel model : (ArrayList<ContinueWatchingModel>) started) {
                  // This is a float division: progreso 30000 over duracion 120000 gives 0.25,
                  // which c_2.m then receives with bounds 0 and 1.
                  progressById.put(model.getContentId(), androidx.leanback.transition.c_2.m((float) model.getProgreso() / model.getDuracion(), 0.0F, 1.0F));
               }

               composerImpl.m0(progressById);
               progressCache = progressById;
            }

            Map progress = (Map) progressCache;
            composerImpl.p(false);
            List sections = ((HomeState) uiState.getValue()).sections;
            composerImpl.b0(5004770);
            boolean sectionsChanged = composerImpl.f(sections);
            Object rowsCache = composerImpl.P();
            if (sectionsChanged || rowsCache == empty) {
               // Regular sections, with the continue-watching row inserted at its configured position
               Iterable allSections = ((HomeState) uiState.getValue()).sections;
               ArrayList regularSections = new ArrayList<>();

               for (Object section : allSections) {
                  // Continue-watching sections are dropped here. That row appears only as the
                  // single TrackHolder added below.
                  if (!SeccionInicioModelKt.esContinuarViendo(((SeccionInicioModel) section).getTipo())) {
                     regularSections.add(section);
                  }
               }

               ArrayList shuffledSections = new ArrayList<>(T7.r.P(regularSections, 10));

               for (SeccionInicioModel model : (ArrayList<SeccionInicioModel>) regularSections) {
                  shuffledSections.add(SeccionInicioModelKt.barajadaSiRota(model));
               }

               // The position is computed over all sections, including the continue-watching ones,
               // but is used to split the filtered, shuffled list.
               int continueWatchingPosition = SeccionInicioModelKt.posicionContinuarViendo(((HomeState) uiState.getValue()).sections);
               U7.c_2 rows = m4.s_2.r();

               for (SeccionInicioModel model : (List<SeccionInicioModel>) T7.q_2.E0(shuffledSections, continueWatchingPosition)) {
                  rows.add(new SectionItem(model));
               }

               // TrackHolder is added exactly once, even when continueWatching is empty or no
               // continue-watching section exists.
               rows.add(TrackHolder.INSTANCE);

               for (SeccionInicioModel model : (List<SeccionInicioModel>) T7.q_2.d0(continueWatchingPosition, shuffledSections)) {
                  rows.add(new SectionItem(model));
               }

               rowsCache = m4.s_2.p(rows);
               composerImpl.m0(rowsCache);
            }

            List rowList = (List) rowsCache;
            composerImpl.p(false);
            z0_2 contentPadding = D.e_2.f(0.0F, 0.0F, 0.0F, 16, 7);
            J_2 listModifier = K0_2.c;
            composerImpl.b0(-1224400529);
            // Every value that LazyColumnContent captures is checked here. A new capture left out
            // of this check would keep a stale lambda in the slot.
            boolean stateChanged = composerImpl.f(uiState);
            g8.k onContinueWatching = this.onContinueWatching;
            boolean changed = stateChanged | composerImpl.f(onContinueWatching);
            g8.k onSectionOpen = this.onSectionOpen;
            changed = changed | composerImpl.f(onSectionOpen) | composerImpl.h(rowList);
            g8.k onSectionScrollEnd = this.onSectionScrollEnd;
            changed = changed | composerImpl.f(onSectionScrollEnd);
            g8.k onRefresh = this.onRefresh;
            changed = changed | composerImpl.f(onRefresh);
            g8.k onSearch = this.onSearch;
            changed = changed | composerImpl.f(onSearch);
            g8.k onSettings = this.onSettings;
            changed = changed | composerImpl.f(onSettings) | composerImpl.h(progress);
            g8.k onProfile = this.onProfile;
            changed = changed | composerImpl.f(onProfile);
            Object listContent = composerImpl.P();
            // The stored lambda is reused only when nothing changed and the slot has already been
            // written.
            if (!changed && listContent != empty) {
               stateRef = uiState;
            } else {
               listContent = new LazyColumnContent(uiState, onContinueWatching, onSectionOpen, onSectionScrollEnd, onRefresh, onSearch, onSettings, onProfile, rowList, progress);
               stateRef = uiState;
               composerImpl.m0(listContent);
            }

            g8.k content = (g8.k) listContent;
            composerImpl.p(false);
            android.support.v4.media.session.b_2.c(listModifier, null, contentPadding, null, null, null, false, null, content, composer, 390, 506);
            composerImpl.p(false);
         }

         // flagOff is the negation of the a flag read from the T5.d_2.a local.
         boolean flagOff = !((T5.a_2) composerImpl.j(T5.d_2.a)).a;
         w0.n_2 modifierCompanion = w0.n_2.p;
         w0.q_2 topBarModifier = boxScope.a(modifierCompanion, topStart);
         composerImpl.b0(-1633490746);
         x9.y_2 scope = this.viewModel;
         // menuAction is rebuilt whenever viewModel or navController changes, so it never holds an
         // outdated pair.
         boolean scopeChanged = composerImpl.h(scope);
         N0_2 drawerState = this.navController;
         boolean menuChanged = scopeChanged | composerImpl.f(drawerState);
         Object menuAction = composerImpl.P();
         if (menuChanged || menuAction == empty) {
            menuAction = new C2_2(scope, drawerState, 2);
            composerImpl.m0(menuAction);
         }

         g8.a_2 onMenu = (g8.a_2) menuAction;
         composerImpl.p(false);
         H_2.f(this.headerTitle, this.headerSubtitle, onMenu, this.onRetry, this.onOffline, this.columns, flagOff, this.onBannerClick, this.onBannerDismiss, this.onFabClick, this.onMenuClick, this.pageSize, this.onPageChange, this.route, topBarModifier, composer, 0);
         composerImpl.b0(513051968);
         // stateRef is assigned uiState in every branch above, so this reads the same state.
         if (((HomeState) stateRef.getValue()).isOffline) {
            // Offline banner; tapping it runs onBack
            w0.h_2 centerVertically = w0.b_2.z;
            w0.q_2 bannerModifier = x.z_2.m(x.z_2.f(K0_2.f(boxScope.a(modifierCompanion, w0.b_2.w), 1.0F), D0.C_2.d(3861259814L), D0.C_2.b), false, null, this.onBack, 15);
            // The same two values also size the icon and the spacer below, keeping the padding and
            // the content in step.
            float iconSize = 16;
            float gap = 10;
            w0.q_2 paddedModifier = D.e_2.z(bannerModifier, iconSize, gap);
            G0_2 rowPolicy = E0_2.a(D.m_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            n0_2 rowLocals = composerImpl.l();
            w0.q_2 rowModifier = w0.a_2.c(composer, paddedModifier);
            W0.f_2 rowConstructor = W0.g_2.b;
            composerImpl.f0();
            if (composerImpl.S) {
               composerImpl.k(rowConstructor);
            } else {
               composerImpl.p0();
            }

            g0.r.F(composer, W0.g_2.f, rowPolicy);
            g0.r.F(composer, W0.g_2.e, rowLocals);
            Integer boxedRowKeyHash = rowKeyHash;
            g0.r.F(composer, W0.g_2.g, boxedRowKeyHash);
            g0.r.B(composer, W0.g_2.h);
            g0.r.F(composer, W0.g_2.d, rowModifier);
            J0.f_2 wifiOffIcon = m4.s_2.n;
            // The icon is built once, on first use, and kept in the static m4.s_2.n for all later
            // compositions.
            if (wifiOffIcon == null) {
               J0.e_2 iconBuilder = new J0.e_2("Filled.WifiOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
               int defaultFillType = J0.H_2.a;
               V_2 fill = new V_2(D0.v_2.b);
               G9.o_2 path = B1.c_2.i(22.99F, 9.0F);
               path.m(19.15F, 5.16F, 13.8F, 3.76F, 8.84F, 4.78F);
               path.s(2.52F, 2.52F);
               path.n(3.47F, -0.17F, 6.99F, 1.05F, 9.63F, 3.7F);
               path.s(2.0F, -2.0F);
               path.l();
               path.t(18.99F, 13.0F);
               path.n(-1.29F, -1.29F, -2.84F, -2.13F, -4.49F, -2.56F);
               path.s(3.53F, 3.53F);
               path.s(0.96F, -0.97F);
               path.l();
               path.t(2.0F, 3.05F);
               path.r(5.07F, 6.1F);
               path.m(3.6F, 6.82F, 2.22F, 7.78F, 1.0F, 9.0F);
               path.s(1.99F, 2.0F);
               path.n(1.24F, -1.24F, 2.67F, -2.16F, 4.2F, -2.77F);
               path.s(2.24F, 2.24F);
               path.m(7.81F, 10.89F, 6.27F, 11.73F, 5.0F, 13.0F);
               path.y(0.01F);
               path.r(6.99F, 15.0F);
               path.n(1.36F, -1.36F, 3.14F, -2.04F, 4.92F, -2.06F);
               path.r(18.98F, 20.0F);
               path.s(1.27F, -1.26F);
               path.r(3.29F, 1.79F);
               path.r(2.0F, 3.05F);
               path.l();
               path.t(9.0F, 17.0F);
               path.s(3.0F, 3.0F);
               path.s(3.0F, -3.0F);
               path.n(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
               path.l();
               J0.e_2.a(iconBuilder, path.a, fill);
               wifiOffIcon = iconBuilder.b();
               m4.s_2.n = wifiOffIcon;
            }

            long iconTint = D0.C_2.d(4294948685L);
            h1_2.a(wifiOffIcon, null, K0_2.o(modifierCompanion, iconSize), iconTint, composer, 3504, 0);
            D.e_2.g(composer, K0_2.s(modifierCompanion, gap));
            W4_2.b("Sin conexión — toca aquí para ver tus descargas", null, D0.v_2.d, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            composerImpl.p(true);
         }

         // Closes the group opened for the offline check, then the outer box node.
         composerImpl.p(false);
         composerImpl.p(true);
      }

      return S7.r.a;
   }
}
