/*
 * Applies window insets to a single view. It uses the top inset to size the view's height and to
 * set its top padding, adding the two stored offsets.
 */
package app.behavior;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class ViewOffsetHelper implements OnApplyWindowInsetsListener {
  public final View view;
  public int offsetTop;
  public int offsetLeft;

  public ViewOffsetHelper(View v) {
    this.view = v;
  }

  /**
   * The parameter order is left then top, while the fields are assigned top first. The
   * one-argument constructor leaves both offsets at 0.
   */
  public ViewOffsetHelper(View v, int offsetLeft, int offsetTop) {
    this.offsetTop = offsetTop;
    this.view = v;
    this.offsetLeft = offsetLeft;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // Only the top edge of the combined insets is used. The left, right and bottom insets are
    // ignored.
    int top = insets.getInsets(519).top;
    View view = this.view;
    // A negative offsetTop leaves the height untouched. For example, inset top 24 with offsetTop
    // 56 gives a height of 80.
    if (offsetTop >= 0) {
      view.getLayoutParams().height = top + offsetTop;
      view.setLayoutParams(view.getLayoutParams());
    }
    // The top padding takes offsetLeft, not offsetTop: inset top 24 with offsetLeft 8 gives a top
    // padding of 32.
    view.setPadding(view.getPaddingLeft(), top + offsetLeft, view.getPaddingRight(), view.getPaddingBottom());
    // The insets are returned unchanged, so the views below still receive them.
    return insets;
  }
}
