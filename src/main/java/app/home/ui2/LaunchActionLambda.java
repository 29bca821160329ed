/*
 * Launches one of four loading coroutines on scope, chosen by caseIndex, and then calls next. Each
 * coroutine receives the same repository DrawerState, and the launch call is made before next
 * runs.
 */
package app.home.ui2;

import androidx.compose.material3.DrawerState;

public final class LaunchActionLambda implements kotlin.jvm.functions.Function0 {
   public final int caseIndex;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final kotlin.jvm.functions.Function0 next;
   public final DrawerState repository;

   /**
    * caseIndex comes last in the argument list even though it is the first field; callers must
    * pass it in that final position.
    */
   public LaunchActionLambda(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 next, DrawerState repository, int caseIndex) {
      this.caseIndex = caseIndex;
      this.scope = scope;
      this.next = next;
      this.repository = repository;
   }

   @Override
   public final Object invoke() {
      // 0 picks RefreshLoadCoroutine, 1 SyncLoadCoroutine and 2 ReloadLoadCoroutine; any other
      // value, such as 3 or -1, falls to the default and picks ClearLoadCoroutine.
      switch(this.caseIndex) {
      case 0:
         x9.A_2.w(this.scope, null, null, new RefreshLoadCoroutine(this.repository), 3);
         this.next.invoke();
         return kotlin.Unit.INSTANCE;
      case 1:
         x9.A_2.w(this.scope, null, null, new SyncLoadCoroutine(this.repository), 3);
         this.next.invoke();
         return kotlin.Unit.INSTANCE;
      case 2:
         x9.A_2.w(this.scope, null, null, new ReloadLoadCoroutine(this.repository), 3);
         this.next.invoke();
         return kotlin.Unit.INSTANCE;
      default:
         x9.A_2.w(this.scope, null, null, new ClearLoadCoroutine(this.repository), 3);
         this.next.invoke();
         return kotlin.Unit.INSTANCE;
      }
   }
}
