/*
 * Wraps a TierCarouselView as a RecyclerView item and keeps it typed.
 */
package app.tv.ui;

public final class RowViewHolder extends BaseViewHolder{
	
	public final TierCarouselView view;

	public RowViewHolder(TierCarouselView tiercarouselview)
	{
		super(tiercarouselview);
		view = tiercarouselview;
	}
}
