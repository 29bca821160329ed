package app.tv.ui;

/**
 * Keeps the card with its concrete type so binding needs no cast.
 */
public final class SectionViewHolder
    extends androidx.recyclerview.widget.j0_2
{
    public final ContinueWatchingCard item;

    public SectionViewHolder(ContinueWatchingCard continuewatchingcard)
    {
        super(continuewatchingcard);
        item = continuewatchingcard;
    }
}
