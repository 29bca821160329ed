package app.home.ui2;

/**
 * Captures every argument of one b0.a_2.e call so that call can be repeated with whatever composer
 * invoke receives. The values never change after construction.
 */
public final class HomeSectionLambda implements g8.n_2 {
   public final g8.k titleProvider;
   public final g8.k subtitleProvider;
   public final g8.k iconProvider;
   public final g8.k badgeProvider;
   public final String sectionId;
   public final String sectionTag;
   public final g8.a_2 onItemClick;
   public final g8.a_2 onItemLongClick;
   public final g8.a_2 onHeaderClick;
   public final g8.a_2 onFooterClick;
   public final g8.a_2 onRetryClick;
   public final g8.k placeholderProvider;
   public final g8.k emptyProvider;
   public final g8.k errorProvider;
   public final g8.a_2 onSectionScroll;
   public final g8.a_2 onSectionLoad;
   public final g8.a_2 onSectionRefresh;
   public final g8.a_2 onSectionDismiss;
   public final g8.a_2 onSectionSelect;
   public final String screenName;
   public final int columnCount;
   public final int spacing;
   public final HomeViewModel scope;

   public HomeSectionLambda(g8.k titleProvider, g8.k subtitleProvider, g8.k iconProvider, g8.k badgeProvider, String sectionId, String sectionTag, g8.a_2 onItemClick, g8.a_2 onItemLongClick, g8.a_2 onHeaderClick, g8.a_2 onFooterClick, g8.a_2 onRetryClick, g8.k placeholderProvider, g8.k emptyProvider, g8.k errorProvider, g8.a_2 onSectionScroll, g8.a_2 onSectionLoad, g8.a_2 onSectionRefresh, g8.a_2 onSectionDismiss, g8.a_2 onSectionSelect, String screenName, int columnCount, int spacing, HomeViewModel scope, int changedFlags) {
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
      g0.l composer = (g0.l) composerArg;
      // The flags come from the constant 1, not from changedArg, so every repeat passes the same
      // flags whatever the caller reports.
      int flags = g0.r.H(1);
      String sectionId = this.sectionId;
      String sectionTag = this.sectionTag;
      int spacing = this.spacing;
      HomeViewModel scope = this.scope;
      // Arguments must stay in this exact order to match b0.a_2.e. Many share the types g8.k or
      // g8.a_2, so a swap would still compile.
      b0.a_2.e(this.titleProvider, this.subtitleProvider, this.iconProvider, this.badgeProvider, sectionId, sectionTag, this.onItemClick, this.onItemLongClick, this.onHeaderClick, this.onFooterClick, this.onRetryClick, this.placeholderProvider, this.emptyProvider, this.errorProvider, this.onSectionScroll, this.onSectionLoad, this.onSectionRefresh, this.onSectionDismiss, this.onSectionSelect, this.screenName, this.columnCount, spacing, scope, composer, flags);
      return S7.r.a;
   }
}
