package app.behavior;

import S1.o_2;
import S1.y0_2;

import android.view.View;

public final class ViewOffsetHelper implements o_2 {
  public final View view;
  public int offsetTop;
  public int offsetLeft;

  public ViewOffsetHelper(View v) {
    this.view = v;
  }

  public ViewOffsetHelper(View v, int offsetLeft, int offsetTop) {
    this.offsetTop = offsetLeft;
    this.view = v;
    this.offsetLeft = offsetTop;
  }

  @Override
  public y0_2 e(View v, y0_2 insets) {
    // Top inset for type mask 519.
    int top = insets.a.g(519).b;
    View view = this.view;
    // A negative offsetTop leaves the height alone, and only the padding changes.
    if (offsetTop >= 0) {
      view.getLayoutParams().height = top + offsetTop;
      view.setLayoutParams(view.getLayoutParams());
    }
    // Top padding is inset plus offsetLeft, e.g. an inset of 24 with offsetLeft 8 gives 32.
    view.setPadding(view.getPaddingLeft(), top + offsetLeft, view.getPaddingRight(), view.getPaddingBottom());
    return insets;
  }
}
