/*
 * Holds a ContinueWatchingCard as a RecyclerView item; unlike the row holders it extends
 * ViewHolder directly, not BaseViewHolder.
 */
package app.tv.ui;

public final class SectionViewHolder
    extends androidx.recyclerview.widget.RecyclerView.ViewHolder
{
    public final ContinueWatchingCard item;

    public SectionViewHolder(ContinueWatchingCard continuewatchingcard)
    {
        super(continuewatchingcard);
        item = continuewatchingcard;
    }
}
