/*
 * RecyclerView holder for an AvatarAdapter item. The frame is the item view passed to super, and
 * the adapter and icon are kept as fields beside it.
 */
package app.auth.tv;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final AvatarAdapter owner;
    public final FrameLayout frame;
    public final ImageView icon;

    public FrameViewHolder(AvatarAdapter mediaListAdapter, FrameLayout frameLayout, ImageView imageView) {
        super(frameLayout);
        this.owner = mediaListAdapter;
        this.frame = frameLayout;
        this.icon = imageView;
    }
}
