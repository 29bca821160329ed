/*
 * ViewHolder whose itemView is the PosterCardView it also stores as headerView, keeping the
 * SeriesContentAdapter it was created with.
 */
package app.series.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final SeriesContentAdapter headerAdapter;
    public final PosterCardView headerView;

    public HeaderViewHolder(SeriesContentAdapter seriesContentAdapter, PosterCardView posterCardView) {
        super(posterCardView);
        this.headerAdapter = seriesContentAdapter;
        this.headerView = posterCardView;
    }
}
