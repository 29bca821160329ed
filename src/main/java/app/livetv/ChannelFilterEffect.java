/*
 * A coroutine body that reads the channel list state and then takes one of three paths: it
 * reapplies the view model's stored filter, clears the category, or does nothing when a query
 * drives favourites or a category. invoke builds a fresh copy through create and runs
 * invokeSuspend, which returns Unit directly.
 */
package app.livetv;

import kotlin.ResultKt;

import androidx.lifecycle.V_2;

import com.branodor.features.live_tv.data.model.ChannelFilterModel;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import x9.A_2;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelFilterEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $state;
    public final ChannelsViewModel $viewModel;
    public final String $query;

    /**
     * Arity 2 matches invoke's (scope, continuation) shape, and create passes the same three
     * captured values to each new instance.
     */
    public ChannelFilterEffect(String query, ChannelsViewModel channelsViewModel, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$query = query;
        this.$viewModel = channelsViewModel;
        this.$state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object receiver, kotlin.coroutines.Continuation continuation) {
        return new ChannelFilterEffect($query, $viewModel, $state, continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ChannelFilterEffect) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure, before any state is read.
        ResultKt.throwOnFailure(result);
        String query = $query;
        State state = $state;
        // A query with favourites or a category selected keeps the current selection.
        boolean filterActive = query != null
                && (((ChannelsListState) state.getValue()).esFavoritos
                        || ((ChannelsListState) state.getValue()).filter.getCategoria() != null);
        // Section, favourites and category all come from the captured $state, while the filter
        // reapplied below is read from the view model's own uiState.
        String seccion = ((ChannelsListState) state.getValue()).seccion;
        ChannelsViewModel channelsViewModel = $viewModel;
        // A non-null section with no query-driven filter hands ApplyFilterAction the stored
        // filter. A null section clears the category unless a query-driven filter is active,
        // and a null query never counts as filtering.
        if (seccion != null && !filterActive) {
            // Example: query "abc", esFavoritos false, no category and seccion set gives
            // filterActive false, so this stored filter goes to ApplyFilterAction; with
            // esFavoritos true neither branch runs.
            ChannelFilterModel filter = ((ChannelsListState) channelsViewModel.uiState.getValue()).filter;
            A_2.w(V_2.i(channelsViewModel), null, null, new ApplyFilterAction(channelsViewModel, filter, null), 3);
        } else if (!filterActive) {
            channelsViewModel.selectCategory(null);
        }
        return Unit.INSTANCE;
    }
}
