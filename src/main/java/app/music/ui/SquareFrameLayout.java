/*
 * FrameLayout that measures itself as a square, using its width as both width and height.
 */
package app.music.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class SquareFrameLayout extends FrameLayout {
   public SquareFrameLayout(Context context) {
      super(context);
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int size = View.MeasureSpec.getSize(widthMeasureSpec);
      // A width spec size of 0 or less, as from an unspecified spec with no size hint, falls back
      // to normal measuring.
      if (size <= 0) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      } else {
         // Height follows the exact width to keep the layout square
         int squareSpec = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
         // E.g. a width spec of 300 px measures the layout and its children at exactly 300 × 300,
         // whatever height was offered.
         super.onMeasure(squareSpec, squareSpec);
      }

   }
}
