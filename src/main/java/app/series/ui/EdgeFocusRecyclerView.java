/*
 * RecyclerView that reports through Toggleable.isChecked whether focus is at its leading edge;
 * mode selects a branch, but both branches compute the same result.
 */
package app.series.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.Toggleable;

public final class EdgeFocusRecyclerView extends RecyclerView implements Toggleable {
    public final int mode;

    public EdgeFocusRecyclerView(Context context, AttributeSet attributeSet, int mode) {
        super(context, attributeSet);
        this.mode = mode;
    }

    // True when no child has focus or the focused child sits at the first position
    @Override // app.grid.Toggleable
    public final boolean isChecked() {
        switch (this.mode) {
            case 0:
                View focusedChild = getFocusedChild();
                // getChildAdapterPosition returns -1 (NO_POSITION) for a child whose item is being
                // removed, so the <= 0 test counts that as the edge too; position 0 gives true,
                // position 3 gives false.
                return focusedChild == null || getChildAdapterPosition(focusedChild) <= 0;
            default:
                View focusedChild2 = getFocusedChild();
                return focusedChild2 == null || getChildAdapterPosition(focusedChild2) <= 0;
        }
    }
}
