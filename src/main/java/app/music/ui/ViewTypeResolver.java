/*
 * Maps a list position to an integer for one of three adapters, chosen by kind: the music hub
 * list, the music list, or the voice search home list. Each branch reads the item at that position
 * from the owner fragment's adapter and classifies it by its type.
 */
package app.music.ui;

import app.tv.ui.HomeAdapter;
import app.tv.ui.VoiceSearchFragment;
import app.util.ListUtils;
import androidx.fragment.app.Fragment;
import com.branodor.features.home.data.model.HomeItemModel;
import ui.platform.BaseResolver;

import java.util.ArrayList;

public final class ViewTypeResolver extends BaseResolver {
    /**
     * Values 0 and 1 need owner to be a MusicHubFragment; any other value needs a
     * VoiceSearchFragment, or the cast throws ClassCastException on the first lookup.
     */
    public final int kind;
    public final Fragment owner;

    public ViewTypeResolver(Fragment fragment, int i) {
        super(1);
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
                HubListItem listItem = (HubListItem) ListUtils.getAt(i, (ArrayList) ((MusicHubFragment) this.owner).hubAdapter.items);
                // Footer, header, empty and recent-artist rows give 5 and all other items give 1;
                // a null item fails every instanceof test and also gives 1.
                return ((listItem instanceof FooterItem) || (listItem instanceof HeaderItem) || (listItem instanceof EmptyItem) || (listItem instanceof RecentArtistsRow)) ? 5 : 1;
            case 1:
                return ListUtils.getAt(i, ((MusicHubFragment) this.owner).musicAdapter.items) instanceof MediaItem ? 6 : 1;
            default:
                HomeAdapter homeAdapter = ((VoiceSearchFragment) this.owner).homeAdapter;
                Iterable wideTypes = (Iterable) VoiceSearchFragment.WIDE_ITEM_TYPES;
                HomeItemModel homeItemModel = (HomeItemModel) ListUtils.getAt(i, homeAdapter.items);
                // Items whose type is in the wide list take two columns
                return ListUtils.contains(wideTypes, homeItemModel != null ? homeItemModel.getTipo() : null) ? 2 : 1;
        }
    }
}
