/*
 * Handles clicks on the filter tabs of two screens. Kind 0 treats the owner as a RadioFragment,
 * and any other kind treats it as a LiveTvFragment; the string field view then picks the action.
 * "gratis" flips the owner's free-only flag, restyles the tab through ComposeHelpers and reapplies
 * the list. "categorias" turns the categories in the view model's state flow into name/id pairs
 * and opens a choice dialog on the owner's root layout. Any other string is passed on as a filter
 * or category key.
 */
package app.home;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.browse.LiveTvDialogCallback;
import app.browse.LiveTvFragment;
import app.livetv.ChannelsListState;
import app.media.dispatch.DispatchingAction;
import app.radio.list.RadioListState;
import app.ui.ComposeHelpers;
import app.util.DialogHelper;

import com.branodor.features.live_tv.data.model.CategoriaModel;
import com.branodor.features.radio.data.model.RadioCategoriaModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * Selects the owner type: 0 means RadioFragment and any other value means LiveTvFragment. If
     * the owner does not match, the cast throws ClassCastException on the first click.
     */
    public final int kind;
    public final Fragment owner;
    /**
     * Tab layout that is restyled after the free toggle. Its current focus state is passed along
     * with the new flag.
     */
    public final LinearLayout text;
    /**
     * Tab key compared by value with "gratis" and "categorias". equals is called on it, so a null
     * key throws NullPointerException.
     */
    public final String view;

    public CategoryClickListener(String view, Fragment owner, LinearLayout text, int kind) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                String view2 = this.view;
                if (view2.equals("gratis")) {
                    RadioFragment radioFragment = (RadioFragment) this.owner;
                    // The flag is flipped before restyling and refreshing, so both read the new
                    // value. A second press restores the previous filter.
                    radioFragment.freeOnly = !radioFragment.freeOnly;
                    LinearLayout linearLayout = this.text;
                    ComposeHelpers.updateTabState(linearLayout, radioFragment.freeOnly, linearLayout.isFocused());
                    radioFragment.refreshStations();
                } else if (view2.equals("categorias")) {
                    RadioFragment owner2 = (RadioFragment) this.owner;
                    FrameLayout frameLayout = owner2.rootLayout;
                    // Without a root layout there is nothing to host the dialog, so the click does
                    // nothing.
                    if (frameLayout != null) {
                        List<RadioCategoriaModel> categorias = ((RadioListState) ((MutableStateFlow) owner2.getCatalogViewModel().stateHolder.flow).getValue()).categories;
                        // An empty category list also ends the click without opening a dialog.
                        if (!categorias.isEmpty()) {
                            // collectionSizeOrDefault returns the list's own size here, so the
                            // array is sized exactly. The 10 is used only for iterables that are
                            // not collections.
                            List categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(categorias, 10));
                            for (RadioCategoriaModel it : categorias) {
                                // Each pair holds the display name first and the id second, in the
                                // state's list order.
                                categories.add(new Pair(it.getNombre(), it.getId()));
                            }
                            // The state's categoryId is read again to mark the current choice.
                            // FocusRequestAction kind 0 is the second callback; it requests focus
                            // on findFocusTarget's view when that view is non-null.
                            DialogHelper.showChoiceDialog(frameLayout, "Elige una categoría", categories, ((RadioListState) ((MutableStateFlow) owner2.getCatalogViewModel().stateHolder.flow).getValue()).categoryId, new CategoryChipHandler(owner2, 0), new FocusRequestAction(owner2, 0));
                        }
                    }
                } else {
                    ((RadioFragment) this.owner).getCatalogViewModel().selectFilter(this.view);
                }
                return;
            default:
                String view3 = this.view;
                if (view3.equals("gratis")) {
                    LiveTvFragment liveTvFragment = (LiveTvFragment) this.owner;
                    liveTvFragment.onlyFree = !liveTvFragment.onlyFree;
                    LinearLayout linearLayout2 = this.text;
                    ComposeHelpers.updateTabState(linearLayout2, liveTvFragment.onlyFree, linearLayout2.isFocused());
                    // The free filter is applied to the channels in the state flow's value at
                    // click time, and the result replaces the displayed list.
                    liveTvFragment.updateChannelList(liveTvFragment.filterFreeChannels(((ChannelsListState) ((MutableStateFlow) liveTvFragment.viewModel().stateHolder.flow).getValue()).channels));
                } else if (view3.equals("categorias")) {
                    LiveTvFragment owner3 = (LiveTvFragment) this.owner;
                    FrameLayout rootLayout = owner3.rootLayout;
                    if (rootLayout != null) {
                        List<CategoriaModel> categorias2 = ((ChannelsListState) ((MutableStateFlow) owner3.viewModel().stateHolder.flow).getValue()).categories;
                        if (!categorias2.isEmpty()) {
                            List categories2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(categorias2, 10));
                            for (CategoriaModel it2 : categorias2) {
                                categories2.add(new Pair(it2.getNombre(), it2.getId()));
                            }
                            // Unlike the radio branch, the preselected entry comes from
                            // currentTab() rather than from the state.
                            DialogHelper.showChoiceDialog(rootLayout, "Elige una categoría", categories2, owner3.currentTab(), new DispatchingAction(15, owner3), new LiveTvDialogCallback(owner3, 1));
                        }
                    }
                } else {
                    ((LiveTvFragment) this.owner).selectCategory(this.view);
                }
                return;
        }
    }
}
