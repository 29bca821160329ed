package app.auth.tv;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.MediaListAdapter;

/**
 * Keeps the frame used as the item view and its icon for the owning adapter.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final MediaListAdapter owner;
    public final FrameLayout frame;
    public final ImageView icon;

    public FrameViewHolder(MediaListAdapter mediaListAdapter, FrameLayout frameLayout, ImageView imageView) {
        this.owner = mediaListAdapter;
        super(frameLayout);
        this.frame = frameLayout;
        this.icon = imageView;
    }
}
