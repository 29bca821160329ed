/*
 * Lays out a CoordinatorLayout child, then keeps a lazily created ViewOffsetHelper for that child.
 * On each layout pass it records the child's laid-out top and left into the helper. It then shifts
 * the view back onto those recorded values.
 */
package app.behavior;

import S1.S_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

/**
 * The helper is created on the first call to g and reused after that, so it stays bound to the
 * first child it saw.
 */
public abstract class ViewOffsetBehavior extends F1.a_2 {
  public ViewOffsetHelper viewHelper;

  @Override
  public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
    // Layout has to happen first, because the top and left recorded just below are read from the
    // freshly laid-out view.
    layoutChild(parent, child, layoutDirection);
    if (viewHelper == null) {
      viewHelper = new ViewOffsetHelper(child);
    }

    ViewOffsetHelper helper = viewHelper;
    View view = helper.view;
    helper.offsetTop = view.getTop();
    helper.offsetLeft = view.getLeft();
    ViewOffsetHelper helper2 = viewHelper;

    View view2 = helper2.view;
    WeakHashMap weakHashMap = S_2.a;
    // The shift is recorded minus current: a recorded top of 40 with a current top of 55 gives
    // offsetTopAndBottom(-15).
    view2.offsetTopAndBottom(0 - (view2.getTop() - helper2.offsetTop));
    view2.offsetLeftAndRight(0 - (view2.getLeft() - helper2.offsetLeft));
    return true;
  }

  /**
   * Subclasses can override this to change how the child is placed, before g records its position.
   */
  public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    parent.q(child, layoutDirection);
  }
}
