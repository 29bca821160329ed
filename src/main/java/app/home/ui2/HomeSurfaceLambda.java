package app.home.ui2;

import D.K0_2;

import player.K2_2;
import player.N0_2;

import runtime.state.I_2;

public final class HomeSurfaceLambda implements g8.n_2 {
   public final String title;
   public final String subtitle;
   public final x9.y_2 viewModelState;
   public final N0_2 repository;
   public final g8.a_2 onCancel;
   public final g8.a_2 onConfirm;
   public final g8.a_2 onDismiss;
   public final int maxLines;
   public final g8.a_2 content;

   public HomeSurfaceLambda(String title, String subtitle, x9.y_2 viewModelState, N0_2 repository, g8.a_2 onCancel, g8.a_2 onConfirm, g8.a_2 onDismiss, int maxLines, g8.a_2 content) {
      this.title = title;
      this.subtitle = subtitle;
      this.viewModelState = viewModelState;
      this.repository = repository;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
      this.onDismiss = onDismiss;
      this.maxLines = maxLines;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      g0.l composer = (g0.l) composerArg;
      I_2 composerImpl;
      // When the low two bits of changedArg equal 2 and E() also holds, only V() runs and no sheet
      // is emitted on this pass.
      if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (I_2) composer).E()) {
         composerImpl.V();
      } else {
         long containerColor = D0.C_2.d(4278848026L);
         w0.q_2 sheetModifier = K0_2.s(w0.n_2.p, 280);
         // The sheet gets the fixed size 280 and containerColor. Its body is DrawerSheetContent,
         // built from all nine fields unchanged.
         K2_2.b(sheetModifier, null, containerColor, 0L, 0.0F, null, q0.e_2.e(-1159894233, new DrawerSheetContent(this.title, this.subtitle, this.viewModelState, this.repository, this.onCancel, this.onConfirm, this.onDismiss, this.maxLines, this.content), composer), composer, 1573254);
      }
      return S7.r.a;
   }
}
