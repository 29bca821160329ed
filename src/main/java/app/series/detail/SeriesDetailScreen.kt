package app.series.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ActionHolder
import app.premium.PremiumLocals

/**
 * The phone's series detail (series_detail/{seriesId}?resume=…, NavRouteContent 1). Its root is lost; written from
 * the one class that takes its values, SeriesScreenContent's mode 0 (here SeriesDetailItems): the Hilt view model
 * loads the series of the route's seriesId; while it loads a progress shows, a failed load shows its message, and a
 * loaded detail is a LazyColumn over SeriesDetailItems with the account's premium locks. The holder of the pending
 * download actions was NotificationPermissionScreen's (out of the build), which asked for the notification permission
 * first; this one runs them.
 */
@Composable
fun SeriesDetailScreen(viewModel: SeriesDetailViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    val premiumLocks = PremiumLocals.localPremiumLocks.current
    val context = LocalContext.current
    val actionHolder = remember { ActionHolder { action: Any? -> (action as () -> Unit)() } }
    val detail = state.value.detail
    val error = state.value.error
    Box(Modifier.fillMaxSize().background(Color(0xFF0A0A0F))) {
        if (detail != null) {
            val content = remember(detail, premiumLocks, context) {
                SeriesDetailItems(viewModel, premiumLocks, actionHolder, context, detail, detail.serie, state)
            }
            LazyColumn(Modifier.fillMaxSize(), content = content)
        } else if (error != null) {
            Text(error, Modifier.align(Alignment.Center).padding(16.dp), color = Color.White)
        } else {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
