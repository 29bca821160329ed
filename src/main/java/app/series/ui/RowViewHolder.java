/*
 * ViewHolder whose itemView is the LinearLayout it also stores as rowLayout, alongside the
 * EpisodeListAdapter passed at construction.
 */
package app.series.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final EpisodeListAdapter rowAdapter;
    public final LinearLayout rowLayout;

    public RowViewHolder(EpisodeListAdapter episodeListAdapter, LinearLayout linearLayout) {
        super(linearLayout);
        this.rowAdapter = episodeListAdapter;
        this.rowLayout = linearLayout;
    }
}
