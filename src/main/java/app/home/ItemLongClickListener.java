/*
 * Long-click listener that casts its owner by kind and runs that view's onLongClick function. Kind
 * 0 is ChannelItemView, 1 is ChannelCardView, 2 is SelectableTileView and any other kind is
 * ActionRowView. It always returns true, which reports the long press as consumed.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import app.browse.ChannelCardView;
import app.music.ui.ActionRowView;
import app.music.ui.SelectableTileView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final LinearLayout owner;

    /**
     * The owner must match kind, otherwise the cast throws ClassCastException on the first long
     * press.
     */
    public ItemLongClickListener(LinearLayout owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                ((ChannelItemView) this.owner).onLongClick.invoke();
                return true;
            case 1:
                ((ChannelCardView) this.owner).onLongClick.invoke();
                return true;
            case 2:
                ((SelectableTileView) this.owner).onLongClick.invoke();
                return true;
            default:
                ((ActionRowView) this.owner).onLongClick.invoke();
                return true;
        }
    }
}
