/*
 * Shows a reseller's inbox of client conversations and, once one is opened, that thread with a
 * reply field, all from SearchViewModel's RevendedorSugerenciasState. The state's selId is the
 * switch: null lists conversaciones, non-null lists mensajes and adds the reply row. seleccionar
 * writes selId and selUser and empties mensajes before submitSearch runs. The system back and the
 * top bar share one back action, and a reply marks enviando in the same state before runItemAction
 * gets the thread id and the trimmed text.
 */
package app.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branodor.features.auth.data.model.RevendedorSugerencia
import kotlinx.coroutines.flow.update

// Colores de la bandeja del revendedor (SugerenciasScreenKt, como la nombran sus piezas).
val ColorPrimario = Color(0xFF7C3AED)
/**
 * Grey for each conversation's one-line preview of its last message.
 */
val mutedTextColor = Color(0xFF8A8A9A)
/**
 * Background of the whole scaffold, behind both the inbox and the thread.
 */
private val ColorFondo = Color(0xFF0A0A0F)

// The clients' categories (FeedbackScreen's), shown under a conversation's last message.
@JvmField
val categories = FEEDBACK_CATEGORIES

/**
 * Opens a client's thread (the conversation row's tap, ItemCallback 17 in ListItemContent), or goes
 * back to the inbox for null, and loads its messages.
 */
fun SearchViewModel.seleccionar(sugerencia: RevendedorSugerencia?) {
    // Emptying mensajes in the same update keeps the previous thread's messages from showing under
    // the new title. For null, selUser falls back to an empty string and the screen returns to the
    // inbox.
    _uiState.update { it.copy(selId = sugerencia?.id, selUser = sugerencia?.username ?: "", mensajes = emptyList()) }
    // Called only after the new selId is in the state.
    submitSearch()
}

/**
 * The reseller's messages (rev_sugerencias): the clients' conversations (name and last message);
 * a tap opens the thread with a reply field. Back closes the thread, then leaves.
 */
@Composable
fun SugerenciasScreen(onBack: () -> Unit, viewModel: SearchViewModel) {
    // The State holder itself is kept, not just its value, because TitleComposable is handed the
    // holder and reads the client's name from it.
    val stateHolder = viewModel.uiState.collectAsState()
    val state by stateHolder
    // The reply draft lives only in this composition, not in the view model, so it is lost when
    // the screen leaves composition.
    var respuesta by remember { mutableStateOf("") }
    // With a thread open, back returns to the inbox through seleccionar(null). Otherwise it calls
    // onBack, so two presses leave a thread and then the screen.
    val back = { if (state.selId != null) viewModel.seleccionar(null) else onBack() }
    BackHandler(onBack = back)

    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPrimario)
                    .clickable { back() }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("←", color = Color.White, fontSize = 18.sp, modifier = Modifier.padding(end = 10.dp))
                // The client's name while a thread is open (the state it reads is collectAsState's MutableState).
                TitleComposable(state.selId != null, stateHolder, 0).invoke(currentComposer, 0)
            }
        },
        containerColor = ColorFondo,
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The same LazyColumn serves both views. Which list fills it depends only on
                // selId.
                if (state.selId == null) {
                    items(state.conversaciones) { sugerencia ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.seleccionar(sugerencia) }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        ) {
                            Text(sugerencia.username, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                            Text(sugerencia.ultimoMensaje, color = mutedTextColor, fontSize = 12.5.sp, maxLines = 1)
                            // A conversation whose categoria matches none of the keys shows no
                            // category line at all.
                            categories.firstOrNull { it.key == sugerencia.categoria }?.let { category ->
                                Text("${category.emoji} ${category.label}", color = category.color, fontSize = 10.sp, fontWeight = FontWeight.SemiBold)
                            }
                        }
                    }
                } else {
                    items(state.mensajes) { mensaje -> MessageCard(mensaje = mensaje) }
                }
            }
            // The reply row exists only while a thread is open, and the list above takes the
            // remaining height through its weight.
            if (state.selId != null) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TextField(
                        value = respuesta,
                        onValueChange = { respuesta = it },
                        modifier = Modifier.weight(1f),
                        placeholder = { Text("Responder...") },
                    )
                    // ActionLambda2 kind 27: one reply at a time for the open thread; the field clears.
                    Button(onClick = {
                        val texto = respuesta.trim()
                        val selId = state.selId
                        if (texto.isNotEmpty()) {
                            // enviando is read from uiState.value at click time rather than from
                            // the composed state, so a second tap before recomposition also sees a
                            // send in flight.
                            if (selId != null && !viewModel.uiState.value.enviando) {
                                // enviando is set before runItemAction is called. Nothing in this
                                // screen clears it again.
                                viewModel._uiState.update { it.copy(enviando = true) }
                                viewModel.runItemAction(selId, texto)
                            }
                            // The field clears whenever the trimmed text is non-empty, even when
                            // the send was skipped because one was already in flight. Blank input
                            // leaves the field unchanged.
                            respuesta = ""
                        }
                    }) {
                        Text("Enviar")
                    }
                }
            }
        }
    }
}
