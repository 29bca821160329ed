/*
 * Binds twenty-three values so they can be replayed later through a Function2 that takes a
 * Composer: section providers and callbacks, sectionId, sectionTag, screenName, columnCount,
 * spacing and a HomeViewModel. Each invoke hands all of them, in constructor order, to b0.a_2.e
 * together with the composer and a flags value, then returns Unit. Nothing is cached between
 * calls, and every field is final, so one instance always forwards the same values.
 */
package app.home.ui2;

import androidx.compose.runtime.Composer;

/**
 * Implements Function2 over a Composer and a mask, so it can be stored and called wherever such a
 * content lambda is expected.
 */
public final class HomeSectionLambda implements kotlin.jvm.functions.Function2 {
   public final kotlin.jvm.functions.Function1 titleProvider;
   public final kotlin.jvm.functions.Function1 subtitleProvider;
   public final kotlin.jvm.functions.Function1 iconProvider;
   public final kotlin.jvm.functions.Function1 badgeProvider;
   public final String sectionId;
   public final String sectionTag;
   public final kotlin.jvm.functions.Function0 onItemClick;
   public final kotlin.jvm.functions.Function0 onItemLongClick;
   public final kotlin.jvm.functions.Function0 onHeaderClick;
   public final kotlin.jvm.functions.Function0 onFooterClick;
   public final kotlin.jvm.functions.Function0 onRetryClick;
   public final kotlin.jvm.functions.Function1 placeholderProvider;
   public final kotlin.jvm.functions.Function1 emptyProvider;
   public final kotlin.jvm.functions.Function1 errorProvider;
   public final kotlin.jvm.functions.Function0 onSectionScroll;
   public final kotlin.jvm.functions.Function0 onSectionLoad;
   public final kotlin.jvm.functions.Function0 onSectionRefresh;
   public final kotlin.jvm.functions.Function0 onSectionDismiss;
   public final kotlin.jvm.functions.Function0 onSectionSelect;
   public final String screenName;
   public final int columnCount;
   public final int spacing;
   /**
    * The HomeViewModel travels with this lambda, so it stays reachable for as long as the instance
    * is held.
    */
   public final HomeViewModel scope;

   /**
    * Stores each stored argument in the field of the same name, with no null checks, so a null
    * provider or callback reaches b0.a_2.e as is.
    */
   public HomeSectionLambda(kotlin.jvm.functions.Function1 titleProvider, kotlin.jvm.functions.Function1 subtitleProvider, kotlin.jvm.functions.Function1 iconProvider, kotlin.jvm.functions.Function1 badgeProvider, String sectionId, String sectionTag, kotlin.jvm.functions.Function0 onItemClick, kotlin.jvm.functions.Function0 onItemLongClick, kotlin.jvm.functions.Function0 onHeaderClick, kotlin.jvm.functions.Function0 onFooterClick, kotlin.jvm.functions.Function0 onRetryClick, kotlin.jvm.functions.Function1 placeholderProvider, kotlin.jvm.functions.Function1 emptyProvider, kotlin.jvm.functions.Function1 errorProvider, kotlin.jvm.functions.Function0 onSectionScroll, kotlin.jvm.functions.Function0 onSectionLoad, kotlin.jvm.functions.Function0 onSectionRefresh, kotlin.jvm.functions.Function0 onSectionDismiss, kotlin.jvm.functions.Function0 onSectionSelect, String screenName, int columnCount, int spacing, HomeViewModel scope, int changedFlags) {
      this.titleProvider = titleProvider;
      this.subtitleProvider = subtitleProvider;
      this.iconProvider = iconProvider;
      this.badgeProvider = badgeProvider;
      this.sectionId = sectionId;
      this.sectionTag = sectionTag;
      this.onItemClick = onItemClick;
      this.onItemLongClick = onItemLongClick;
      this.onHeaderClick = onHeaderClick;
      this.onFooterClick = onFooterClick;
      this.onRetryClick = onRetryClick;
      this.placeholderProvider = placeholderProvider;
      this.emptyProvider = emptyProvider;
      this.errorProvider = errorProvider;
      this.onSectionScroll = onSectionScroll;
      this.onSectionLoad = onSectionLoad;
      this.onSectionRefresh = onSectionRefresh;
      this.onSectionDismiss = onSectionDismiss;
      this.onSectionSelect = onSectionSelect;
      this.screenName = screenName;
      this.columnCount = columnCount;
      this.spacing = spacing;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // flags is computed from the constant 1 through g0.r.H and passed as the final argument.
      int flags = g0.r.H(1);
      String sectionId = this.sectionId;
      String sectionTag = this.sectionTag;
      int spacing = this.spacing;
      HomeViewModel scope = this.scope;
      b0.a_2.e(this.titleProvider, this.subtitleProvider, this.iconProvider, this.badgeProvider, sectionId, sectionTag, this.onItemClick, this.onItemLongClick, this.onHeaderClick, this.onFooterClick, this.onRetryClick, this.placeholderProvider, this.emptyProvider, this.errorProvider, this.onSectionScroll, this.onSectionLoad, this.onSectionRefresh, this.onSectionDismiss, this.onSectionSelect, this.screenName, this.columnCount, spacing, scope, composer, flags);
      return kotlin.Unit.INSTANCE;
   }
}
