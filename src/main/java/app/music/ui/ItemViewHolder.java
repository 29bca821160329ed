/*
 * RecyclerView holder with no state beyond the item view it wraps.
 */
package app.music.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
