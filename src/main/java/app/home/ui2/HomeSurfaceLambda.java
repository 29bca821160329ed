/*
 * Wraps nine captured values into a new DrawerSheetContent and passes it as content to K2_2.b,
 * together with a fixed container color and a modifier built from K0_2.s and the constant 280. The
 * call is skipped when the usual low-bits test on the mask allows it.
 */
package app.home.ui2;

import D.K0_2;

import player.K2_2;
import androidx.compose.material3.DrawerState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class HomeSurfaceLambda implements kotlin.jvm.functions.Function2 {
   public final String title;
   public final String subtitle;
   public final kotlinx.coroutines.CoroutineScope viewModelState;
   public final DrawerState repository;
   public final kotlin.jvm.functions.Function0 onCancel;
   public final kotlin.jvm.functions.Function0 onConfirm;
   public final kotlin.jvm.functions.Function0 onDismiss;
   public final int maxLines;
   public final kotlin.jvm.functions.Function0 content;

   public HomeSurfaceLambda(String title, String subtitle, kotlinx.coroutines.CoroutineScope viewModelState, DrawerState repository, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int maxLines, kotlin.jvm.functions.Function0 content) {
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
      Composer composer = (Composer) composerArg;
      Composer composerImpl;
      // Skips when mask & 3 equals 2 and the composer allows it: masks 2 and 6 skip, while 0 and 1
      // run.
      if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         long containerColor = D0.C_2.d(4278848026L);
         Modifier sheetModifier = K0_2.s(w0.n_2.p, 280);
         // A new DrawerSheetContent is built on each non-skipped call and wrapped by q0.e_2.e
         // under a fixed key, so it always carries this instance's current fields.
         K2_2.b(sheetModifier, null, containerColor, 0L, 0.0F, null, q0.e_2.e(-1159894233, new DrawerSheetContent(this.title, this.subtitle, this.viewModelState, this.repository, this.onCancel, this.onConfirm, this.onDismiss, this.maxLines, this.content), composer), composer, 1573254);
      }
      return kotlin.Unit.INSTANCE;
   }
}
