/*
 * ViewHolder whose itemView is the EpisodeCardView it also stores as actionView, alongside the
 * SeasonAdapter passed in.
 */
package app.series.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public final SeasonAdapter actionAdapter;
    public final EpisodeCardView actionView;

    public ActionViewHolder(SeasonAdapter seasonAdapter, EpisodeCardView episodeCardView) {
        super(episodeCardView);
        this.actionAdapter = seasonAdapter;
        this.actionView = episodeCardView;
    }
}
