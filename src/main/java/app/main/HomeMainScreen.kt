package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.home.ui2.HomeViewModel
import radio.viewmodel.RadioViewModel

/**
 * The phone's "home_main" (AppNavGraph), written from its caller: the home feed of [HomeViewModel] (the
 * phone home's view model; it loads on creation), each section's name over a row of its titles, with the
 * loading and error states. The other arguments are the graph's shared state, handed on by AppNavGraph;
 * the screens that used them (sections, search, players) are out of the build.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun radioFragment(
    navController: NavHostController,
    appViewModel: AppViewModel,
    appUserId: String,
    otaBaseUrl: String,
    radioViewModel: RadioViewModel,
    userPoints: Int,
    sectionState: MutableState<Boolean>,
    radioPlayerState: MutableState<String>,
    playerState: MutableState<Boolean>,
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    LazyColumn(contentPadding = PaddingValues(vertical = 16.dp)) {
        if (state.isLoading && state.secciones.isEmpty()) item { Text("Cargando…", Modifier.padding(16.dp)) }
        state.error?.let { item { Text(it, Modifier.padding(16.dp)) } }
        items(state.secciones, key = { it.id }) { section ->
            Text(section.nombre, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontSize = 18.sp)
            LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                items(section.items, key = { it.id }) { item -> Text(item.titulo, Modifier.width(120.dp)) }
            }
        }
    }
}
