/*
 * Holds a continue-watching row as a RecyclerView item and keeps a typed reference to it.
 */
package app.tv.ui;

public final class ContinueWatchingViewHolder extends BaseViewHolder{
	
	public final ContinueWatchingRow view;

	public ContinueWatchingViewHolder(ContinueWatchingRow continuewatchingrow)
	{
		super(continuewatchingrow);
		view = continuewatchingrow;
	}
}
