package app.livetv;

import a.a_2;

import androidx.lifecycle.V_2;

import com.branodor.features.live_tv.data.model.ChannelFilterModel;

import runtime.state.Y0;
import runtime.state.a0;

import S7.r;

import x9.A_2;
import x9.y_2;

/**
 * Coroutine body; create copies the captured query, view model and state into a new instance per
 * start.
 */
public final class ChannelFilterEffect extends Y7.i_2 implements g8.n_2 {
    public final a0 $state;
    public final ChannelsViewModel $viewModel;
    public final String $query;

    public ChannelFilterEffect(String query, ChannelsViewModel channelsViewModel, a0 mutableState, W7.c_2 continuation) {
        super(2, continuation);
        this.$query = query;
        this.$viewModel = channelsViewModel;
        this.$state = mutableState;
    }

    @Override
    public final W7.c_2 create(Object receiver, W7.c_2 continuation) {
        return new ChannelFilterEffect($query, $viewModel, $state, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ChannelFilterEffect) create((y_2) coroutineScope, (W7.c_2) continuation)).invokeSuspend(r.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X7.a_2 coroutineSingletons = X7.a_2.COROUTINE_SUSPENDED;
        a_2.O(result);
        String query = $query;
        Y0 state = $state;
        // A query with favourites or a category selected keeps the current selection.
        boolean filterActive = query != null
                && (((ChannelsListState) state.getValue()).esFavoritos
                        || ((ChannelsListState) state.getValue()).filter.getCategoria() != null);
        String seccion = ((ChannelsListState) state.getValue()).seccion;
        ChannelsViewModel channelsViewModel = $viewModel;
        // A non-null section with no query-driven filter hands ApplyFilterAction the stored
        // filter. A null section always clears the category, and a null query never counts as
        // filtering.
        if (seccion != null && !filterActive) {
            // The filter comes from the view model's uiState, not from the captured state.
            ChannelFilterModel filter = ((ChannelsListState) channelsViewModel.uiState.getValue()).filter;
            A_2.w(V_2.i(channelsViewModel), null, null, new ApplyFilterAction(channelsViewModel, filter, null), 3);
        } else {
            channelsViewModel.selectCategory(null);
        }
        return r.a;
    }
}
