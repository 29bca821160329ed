/*
 * Draws the home screen for one composition pass. A full-size outer node holds one of three bodies
 * chosen from the HomeState in uiState$delegate: the loading branch, the error text, or the
 * section list. After the body come the top bar and, when isOffline is set, an offline banner. The
 * list body remembers a progress map built from continueWatching and a row list built from
 * secciones, and passes both with the callbacks to a remembered LazyColumnContent. Each group and
 * node that invoke opens is closed in reverse order before it returns Unit.
 */
package app.home.ui2;

import D.E0_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import D.K0_2;
import androidx.compose.foundation.layout.PaddingValues;

import D0.V_2;

import T7.D_2;

import androidx.compose.ui.layout.MeasurePolicy;

import com.branodor.features.home.data.model.ContinueWatchingModel;
import com.branodor.features.home.data.model.SeccionInicioModel;
import com.branodor.features.home.data.model.SeccionInicioModelKt;

import app.home.ui2.DrawerOpenAction;
import androidx.compose.material3.DrawerState;
import player.W4_2;
import player.d3_2;
import player.h1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.home.ui2.HomeTopBarKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * A Function2 called with a Composer and a changed mask, as Compose content lambdas are; the
 * twenty-three values stored at construction are final, so changing any of them needs a new
 * instance.
 */
public final class HomeScreenContent implements kotlin.jvm.functions.Function2 {
   /**
    * Holds the HomeState that invoke reads many times; its isLoading, error, continueWatching,
    * secciones and isOffline fields decide what is drawn.
    */
   public final MutableState uiState$delegate;
   /**
    * The seven Function1 callbacks are not called here; they go into LazyColumnContent and are
    * part of the test that decides when it is rebuilt.
    */
   public final kotlin.jvm.functions.Function1 onContinueWatching;
   public final kotlin.jvm.functions.Function1 onSectionOpen;
   public final kotlin.jvm.functions.Function1 onSectionScrollEnd;
   public final kotlin.jvm.functions.Function1 onRefresh;
   public final kotlin.jvm.functions.Function1 onSearch;
   public final kotlin.jvm.functions.Function1 onSettings;
   public final kotlin.jvm.functions.Function1 onProfile;
   /**
    * From headerTitle to route, every field except viewModel and navController goes to HomeTopBar
    * unchanged.
    */
   public final String headerTitle;
   public final String headerSubtitle;
   /**
    * Used only to build the remembered DrawerOpenAction that becomes the top bar's menu callback;
    * a different scope instance makes that action get rebuilt.
    */
   public final kotlinx.coroutines.CoroutineScope viewModel;
   public final DrawerState navController;
   public final kotlin.jvm.functions.Function0 onRetry;
   public final kotlin.jvm.functions.Function0 onOffline;
   public final int columns;
   public final kotlin.jvm.functions.Function0 onBannerClick;
   public final kotlin.jvm.functions.Function0 onBannerDismiss;
   public final kotlin.jvm.functions.Function0 onFabClick;
   public final kotlin.jvm.functions.Function0 onMenuClick;
   public final int pageSize;
   public final kotlin.jvm.functions.Function0 onPageChange;
   public final String route;
   public final kotlin.jvm.functions.Function0 onBack;

   public HomeScreenContent(MutableState uiState$delegate, kotlin.jvm.functions.Function1 onContinueWatching, kotlin.jvm.functions.Function1 onSectionOpen, kotlin.jvm.functions.Function1 onSectionScrollEnd, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSearch, kotlin.jvm.functions.Function1 onSettings, kotlin.jvm.functions.Function1 onProfile, String headerTitle, String headerSubtitle, kotlinx.coroutines.CoroutineScope viewModel, DrawerState navController, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onOffline, int columns, kotlin.jvm.functions.Function0 onBannerClick, kotlin.jvm.functions.Function0 onBannerDismiss, kotlin.jvm.functions.Function0 onFabClick, kotlin.jvm.functions.Function0 onMenuClick, int pageSize, kotlin.jvm.functions.Function0 onPageChange, String route, kotlin.jvm.functions.Function0 onBack) {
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
      Composer composer = (Composer) composerArg;
      Composer skipCheck;
      // Skips only when the low two bits of the mask equal 2 and the composer allows skipping. A
      // mask of 6 gives 6 & 3 = 2 and keeps the earlier output, while a mask of 5 gives 1 and runs
      // the body.
      if ((((Number) changedArg).intValue() & 3) == 2 && (skipCheck = (Composer) composer).getSkipping()) {
         skipCheck.skipToGroupEnd();
      } else {
         Modifier fillMaxSize = K0_2.c;
         androidx.compose.ui.Alignment topStart = w0.b_2.p;
         MeasurePolicy boxPolicy = D.t_2.d(topStart, false);
         Composer composerImpl = (Composer) composer;
         // Long.hashCode folds the 64-bit composite key hash into an int by XOR-ing its high and
         // low halves; that int is boxed and applied to the node further down.
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier boxModifier = w0.a_2.c(composer, fillMaxSize);
         kotlin.jvm.functions.Function0 nodeConstructor = W0.g_2.b;
         // A node is created only while the composer is inserting, as on first composition; on
         // later passes useNode steps onto the existing node, so its state is kept and only the
         // property calls below run again.
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeConstructor);
         } else {
            composerImpl.useNode();
         }

         kotlin.jvm.functions.Function2 setMeasurePolicy = W0.g_2.f;
         // Each setter local is paired with its value (boxPolicy, locals, boxedKeyHash,
         // boxModifier) while the new or reused node is current; applyKeyHash goes through g0.r.B
         // and takes no value.
         g0.r.F(composer, setMeasurePolicy, boxPolicy);
         kotlin.jvm.functions.Function2 setLocals = W0.g_2.e;
         g0.r.F(composer, setLocals, locals);
         Integer boxedKeyHash = keyHash;
         kotlin.jvm.functions.Function2 setKeyHash = W0.g_2.g;
         g0.r.F(composer, setKeyHash, boxedKeyHash);
         kotlin.jvm.functions.Function1 applyKeyHash = W0.g_2.h;
         g0.r.B(composer, applyKeyHash);
         kotlin.jvm.functions.Function2 setModifier = W0.g_2.d;
         g0.r.F(composer, setModifier, boxModifier);
         D.x_2 boxScope = D.x_2.a;
         MutableState uiState = this.uiState$delegate;
         // Branch order sets precedence: isLoading wins even when error is also set, and the list
         // is drawn only when neither holds. Each branch sits in its own keyed replace group, so
         // switching branches swaps the whole subtree.
         boolean loading = ((HomeState) uiState.getValue()).isLoading;
         androidx.compose.ui.Alignment center = w0.b_2.t;
         Object empty = Composer.Companion.getEmpty();
         State stateRef;
         if (loading) {
            composerImpl.startReplaceGroup(512681554);
            MeasurePolicy centerPolicy = D.t_2.d(center, false);
            int innerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = w0.a_2.c(composer, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            g0.r.F(composer, setMeasurePolicy, centerPolicy);
            g0.r.F(composer, setLocals, innerLocals);
            u.a_2.q(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g0.r.F(composer, setModifier, innerModifier);
            d3_2.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
            // All three branches set stateRef to the same uiState, so the offline check after the
            // branches can read it.
            stateRef = uiState;
         } else if (((HomeState) uiState.getValue()).error != null) {
            composerImpl.startReplaceGroup(512687084);
            MeasurePolicy centerPolicy = D.t_2.d(center, false);
            int innerKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = w0.a_2.c(composer, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(nodeConstructor);
            } else {
               composerImpl.useNode();
            }

            g0.r.F(composer, setMeasurePolicy, centerPolicy);
            g0.r.F(composer, setLocals, innerLocals);
            u.a_2.q(innerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            g0.r.F(composer, setModifier, innerModifier);
            String error = ((HomeState) uiState.getValue()).error;
            // error is read a second time here; the empty-string fallback makes sure the text call
            // gets a String even if this second read returns null.
            String message = error == null ? "" : error;
            long errorColor = D0.v_2.e;
            stateRef = uiState;
            W4_2.b(message, null, errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-1286084862);
            List continueWatching = ((HomeState) uiState.getValue()).continueWatching;
            // The progress map is remembered and keyed on continueWatching. It is rebuilt only
            // when changed finds a list that is not equal to the last one, or when the slot still
            // holds the Empty marker.
            composerImpl.startReplaceGroup(5004770);
            boolean watchingChanged = composerImpl.changed(continueWatching);
            Object progressCache = composerImpl.rememberedValue();
            if (watchingChanged || progressCache == empty) {
               // Playback progress (0..1) per content id, only for items with a known duration
               Iterable watchingItems = ((HomeState) uiState.getValue()).continueWatching;
               ArrayList started = new ArrayList<>();

               for (Object item : watchingItems) {
                  // This filter also keeps the progress division below from dividing by zero.
                  if (((ContinueWatchingModel) item).getDuracion() > 0L) {
                     started.add(item);
                  }
               }

               int capacity = D_2.P(T7.r.P(started, 10));
               // Capacity is floored at 16: a computed 5 becomes 16, and a computed 40 stays 40.
               int mapCapacity = capacity < 16 ? 16 : capacity;
               Map progressById = new LinkedHashMap<>(mapCapacity);

               for (ContinueWatchingModel model : (ArrayList<ContinueWatchingModel>) started) {
                  // Progress is progreso / duracion as a float clamped to 0..1. For example, 30000
                  // over 120000 gives 0.25, and 150000 over 120000 gives 1.25, clamped to 1.0. A
                  // repeated contentId keeps its first place in the LinkedHashMap but takes the
                  // later item's value.
                  progressById.put(model.getContentId(), kotlin.ranges.RangesKt.coerceIn((float) model.getProgreso() / model.getDuracion(), 0.0F, 1.0F));
               }

               // Storing the map lets later passes reuse the same instance until continueWatching
               // changes; that matters because changedInstance(progress) below compares by
               // reference.
               composerImpl.updateRememberedValue(progressById);
               progressCache = progressById;
            }

            Map progress = (Map) progressCache;
            composerImpl.endReplaceGroup();
            List sections = ((HomeState) uiState.getValue()).secciones;
            composerImpl.startReplaceGroup(5004770);
            // The row list is remembered the same way, keyed on secciones.
            boolean sectionsChanged = composerImpl.changed(sections);
            Object rowsCache = composerImpl.rememberedValue();
            if (sectionsChanged || rowsCache == empty) {
               // Regular sections, with the continue-watching row inserted at its configured position
               Iterable allSections = ((HomeState) uiState.getValue()).secciones;
               ArrayList regularSections = new ArrayList<>();

               for (Object section : allSections) {
                  // Drops every section for which esContinuarViendo returns true on its tipo.
                  if (!SeccionInicioModelKt.esContinuarViendo(((SeccionInicioModel) section).getTipo())) {
                     regularSections.add(section);
                  }
               }

               ArrayList shuffledSections = new ArrayList<>(T7.r.P(regularSections, 10));

               for (SeccionInicioModel model : (ArrayList<SeccionInicioModel>) regularSections) {
                  // Each remaining section goes through barajadaSiRota, and it is that result, not
                  // the original model, that ends up in a row.
                  shuffledSections.add(SeccionInicioModelKt.barajadaSiRota(model));
               }

               // The split point is computed from the full secciones list.
               int continueWatchingPosition = SeccionInicioModelKt.posicionContinuarViendo(((HomeState) uiState.getValue()).secciones);
               kotlin.collections.builders.ListBuilder rows = m4.s_2.r();

               for (SeccionInicioModel model : (List<SeccionInicioModel>) T7.q_2.E0(shuffledSections, continueWatchingPosition)) {
                  rows.add(new SectionItem(model));
               }

               // TrackHolder.INSTANCE is added exactly once, between the two groups of SectionItem
               // rows.
               rows.add(TrackHolder.INSTANCE);

               for (SeccionInicioModel model : (List<SeccionInicioModel>) T7.q_2.d0(continueWatchingPosition, shuffledSections)) {
                  rows.add(new SectionItem(model));
               }

               rowsCache = m4.s_2.p(rows);
               composerImpl.updateRememberedValue(rowsCache);
            }

            List rowList = (List) rowsCache;
            composerImpl.endReplaceGroup();
            PaddingValues contentPadding = D.e_2.f(0.0F, 0.0F, 0.0F, 16, 7);
            Modifier listModifier = K0_2.c;
            composerImpl.startReplaceGroup(-1224400529);
            // changed collects whether uiState, any callback, rowList or progress differs from the
            // last pass. The non-short-circuit | makes every changed and changedInstance call run,
            // because each one reads and writes its own composer slot, and skipping one would
            // shift the slots after it.
            boolean stateChanged = composerImpl.changed(uiState);
            kotlin.jvm.functions.Function1 onContinueWatching = this.onContinueWatching;
            boolean changed = stateChanged | composerImpl.changed(onContinueWatching);
            kotlin.jvm.functions.Function1 onSectionOpen = this.onSectionOpen;
            changed = changed | composerImpl.changed(onSectionOpen) | composerImpl.changedInstance(rowList);
            kotlin.jvm.functions.Function1 onSectionScrollEnd = this.onSectionScrollEnd;
            changed = changed | composerImpl.changed(onSectionScrollEnd);
            kotlin.jvm.functions.Function1 onRefresh = this.onRefresh;
            changed = changed | composerImpl.changed(onRefresh);
            kotlin.jvm.functions.Function1 onSearch = this.onSearch;
            changed = changed | composerImpl.changed(onSearch);
            kotlin.jvm.functions.Function1 onSettings = this.onSettings;
            changed = changed | composerImpl.changed(onSettings) | composerImpl.changedInstance(progress);
            kotlin.jvm.functions.Function1 onProfile = this.onProfile;
            changed = changed | composerImpl.changed(onProfile);
            Object listContent = composerImpl.rememberedValue();
            // The stored LazyColumnContent is reused only when nothing changed and a value was
            // already stored; otherwise a new one is built from the current values and stored.
            if (!changed && listContent != empty) {
               stateRef = uiState;
            } else {
               listContent = new LazyColumnContent(uiState, onContinueWatching, onSectionOpen, onSectionScrollEnd, onRefresh, onSearch, onSettings, onProfile, rowList, progress);
               stateRef = uiState;
               composerImpl.updateRememberedValue(listContent);
            }

            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) listContent;
            composerImpl.endReplaceGroup();
            android.support.v4.media.session.b_2.c(listModifier, null, contentPadding, null, null, null, false, null, content, composer, 390, 506);
            // Closes the list branch's outer group, after its three inner groups have already been
            // ended.
            composerImpl.endReplaceGroup();
         }

         // flagOff is the negation of the account's cuentaFree lock (PremiumLocals, R8 name T5.d_2.a).
         boolean flagOff = !((app.premium.PremiumLocks) composerImpl.consume(app.premium.PremiumLocals.localPremiumLocks)).getCuentaFree();
         Modifier modifierCompanion = w0.n_2.p;
         Modifier topBarModifier = boxScope.a(modifierCompanion, topStart);
         // The menu action is remembered, keyed on the scope by reference and on the drawer state
         // by equals, so a new scope or drawer gets a new DrawerOpenAction instead of one holding
         // the old values.
         composerImpl.startReplaceGroup(-1633490746);
         kotlinx.coroutines.CoroutineScope scope = this.viewModel;
         boolean scopeChanged = composerImpl.changedInstance(scope);
         DrawerState drawerState = this.navController;
         boolean menuChanged = scopeChanged | composerImpl.changed(drawerState);
         Object menuAction = composerImpl.rememberedValue();
         if (menuChanged || menuAction == empty) {
            menuAction = new DrawerOpenAction(scope, drawerState, 2);
            composerImpl.updateRememberedValue(menuAction);
         }

         kotlin.jvm.functions.Function0 onMenu = (kotlin.jvm.functions.Function0) menuAction;
         composerImpl.endReplaceGroup();
         // The top bar is drawn after the body inside the same outer node; flagOff and onMenu are
         // the only arguments computed here, and the rest come straight from fields.
         HomeTopBarKt.HomeTopBar(this.headerTitle, this.headerSubtitle, onMenu, this.onRetry, this.onOffline, this.columns, flagOff, this.onBannerClick, this.onBannerDismiss, this.onFabClick, this.onMenuClick, this.pageSize, this.onPageChange, this.route, topBarModifier, composer, 0, 0);
         composerImpl.startReplaceGroup(513051968);
         // The banner has its own replace group, opened and closed whether or not isOffline holds,
         // so showing or hiding it does not disturb the groups around it.
         if (((HomeState) stateRef.getValue()).isOffline) {
            // Offline banner; tapping it runs onBack
            androidx.compose.ui.Alignment.Vertical centerVertically = w0.b_2.z;
            Modifier bannerModifier = x.z_2.m(x.z_2.f(K0_2.f(boxScope.a(modifierCompanion, w0.b_2.w), 1.0F), D0.C_2.d(3861259814L), D0.C_2.b), false, null, this.onBack, 15);
            float iconSize = 16;
            float gap = 10;
            Modifier paddedModifier = D.e_2.z(bannerModifier, iconSize, gap);
            MeasurePolicy rowPolicy = E0_2.a(D.m_2.a, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = w0.a_2.c(composer, paddedModifier);
            kotlin.jvm.functions.Function0 rowConstructor = W0.g_2.b;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(rowConstructor);
            } else {
               composerImpl.useNode();
            }

            g0.r.F(composer, W0.g_2.f, rowPolicy);
            g0.r.F(composer, W0.g_2.e, rowLocals);
            Integer boxedRowKeyHash = rowKeyHash;
            g0.r.F(composer, W0.g_2.g, boxedRowKeyHash);
            g0.r.B(composer, W0.g_2.h);
            g0.r.F(composer, W0.g_2.d, rowModifier);
            // The icon is built only on first use and stored in the static field m4.s_2.n; later
            // compositions, including those of other instances, reuse that single ImageVector
            // instead of rebuilding the path.
            ImageVector wifiOffIcon = m4.s_2.n;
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
            // The same iconSize and gap values feed both the row padding above and these two
            // calls, so changing either one affects both places.
            h1_2.a(wifiOffIcon, null, K0_2.o(modifierCompanion, iconSize), iconTint, composer, 3504, 0);
            D.e_2.g(composer, K0_2.s(modifierCompanion, gap));
            W4_2.b("Sin conexión — toca aquí para ver tus descargas", null, D0.v_2.d, b0.a_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            // Closes the banner row node before its replace group ends.
            composerImpl.endNode();
         }

         composerImpl.endReplaceGroup();
         // Closes the outer node; by this point every inner node and group has been ended, as the
         // composer requires.
         composerImpl.endNode();
      }

      return kotlin.Unit.INSTANCE;
   }
}
