/*
 * Renders a dark chat-style screen for sending suggestions. FeedbackScreen collects the view
 * model's state, lists its messages through MessageCard and keeps the draft text and the
 * emoji-picker flag as local Compose state. Typing or picking emojis edits the draft. The send
 * button, shown only for a non-blank draft, passes the trimmed text to sendMessage and clears the
 * draft. Loading and sending flags disable the input and add a loading row and a spinner. A
 * non-null error message appears under the reply bar.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.branodor.features.auth.data.model.SugerenciaMensaje
import ui.ScreenSetup

// Colores del tema oscuro
private val ColorBg = Color(0xFF0A0A0F)
/**
 * ColorSurface and ColorBorder fill and outline non-client bubbles, and the surface colour also
 * backs the emoji grid and reply bar. ColorOutline tints placeholder and loading text.
 */
private val ColorSurface = Color(0xFF1A1A2E)
private val ColorBorder = Color(0xFF2A2A4A)
private val ColorOutline = Color(0xFF8A8A9A)
/**
 * ColorPrimary is used for the header background, the start of the client bubble gradient, the
 * active emoji-button tint and the send button. ColorAccent colours the error text.
 */
private val ColorPrimary = Color(0xFF7C3AED)
private val ColorAccent = Color(0xFFEC4899)

// 3 categorías con clave + etiqueta + emoji + color
internal val FEEDBACK_CATEGORIES = listOf(
    Category("sugerencia", "Sugerencia", "💡", Color(0xFF7C3AED)),
    Category("problema", "Problema", "⚠️", Color(0xFFE0803A)),
    Category("mejora", "Mejora", "⭐", Color(0xFF2EA36B)),
)

// 40 emojis del selector
private val EMOJI_LIST = listOf(
    "😀", "😁", "😂", "🤣", "😊", "😍", "😎", "🤩", "😢", "😭",
    "😡", "😅", "😉", "🥳", "🤔", "😴", "👍", "👎", "👏", "🙏",
    "💪", "🔥", "⭐", "✨", "❤️", "💯", "🎬", "📺", "🎵", "📡",
    "📻", "⚽", "🏆", "🎉", "🙌", "🤝", "✅", "❌", "⚠️", "💡",
)

/**
 * Burbuja de un mensaje: a la derecha con degradado y categoría si es del cliente,
 * a la izquierda con fondo y borde si no.
 */
@Composable
fun MessageCard(
    mensaje: SugerenciaMensaje,
) {
    // Only the exact author value "cliente" counts as the client's own message; any other value,
    // including different casing, shows as an incoming bubble.
    val isCliente = mensaje.autor == "cliente"
    // The category key is looked up in FEEDBACK_CATEGORIES; an unknown or missing key gives null
    // and the header line is skipped.
    val cat = FEEDBACK_CATEGORIES.find { it.key == mensaje.categoria }

    // Client messages are pushed to the end of the full-width row and others to the start, which
    // gives the chat its two sides.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isCliente) Arrangement.End else Arrangement.Start,
    ) {
        // Burbuja
        Box(
            modifier = Modifier
                .widthIn(max = 290.dp)
                .clip(RoundedCornerShape(14.dp))
                .then(
                    if (isCliente) {
                        // Client bubbles get a linear gradient starting at ColorPrimary, with no
                        // border.
                        Modifier.background(Brush.linearGradient(listOf(ColorPrimary, Color(0xFFA855F7))))
                    } else {
                        // Other bubbles use a flat surface fill with a 1 dp border that shares the
                        // 14 dp clip radius, so the outline follows the rounded corners.
                        Modifier
                            .background(ColorSurface)
                            .border(1.dp, ColorBorder, RoundedCornerShape(14.dp))
                    }
                )
                .padding(horizontal = 12.dp, vertical = 9.dp),
        ) {
            Column {
                // Cabecera (solo cliente — mostrar categoría)
                if (isCliente && cat != null) {
                    Text(
                        "${cat.emoji} ${cat.label}",
                        color = Color.White.copy(alpha = 0.9f),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }
                // Message text is white on client bubbles and a separate fixed colour on the
                // others.
                Text(
                    mensaje.texto,
                    color = if (isCliente) Color.White else Color(0xFFE8E8F0),
                    fontSize = 14.sp,
                )
            }
        }
    }
}

/**
 * Pantalla de sugerencias:
 * - Cabecera con título y botón atrás
 * - Lista de mensajes con desplazamiento automático al final
 * - Selector de emojis
 * - Barra de respuesta: campo de texto + botón de emoji + enviar
 */
@Composable
fun FeedbackScreen(
    onBack: () -> Unit,
    viewModel: SuggestionsViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on every new state from the view model. The draft and
    // picker flags live only in this composition and reset when it leaves.
    val state by viewModel.state.collectAsState()
    var newMsg by remember { mutableStateOf("") }
    var showEmoji by remember { mutableStateOf(false) }

    val listState = rememberLazyListState()

    // Auto-scroll al final
    LaunchedEffect(state.messages.size) {
        // Keyed on the message count, the effect reruns only when messages are added or removed,
        // and it animates to the index equal to that count. While the loading row sits at index 0,
        // that index is the last message.
        listState.animateScrollToItem(index = state.messages.size)
    }

    ScreenSetup()

    // imePadding on the Scaffold lifts the content above the on-screen keyboard, so the reply bar
    // stays visible while typing.
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = {
            // ── Header: [atrás] título ──
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPrimary)
                    .clickable { onBack() }
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The whole header row is clickable and calls onBack, so tapping the title also
                // navigates back.
                Text(
                    "←",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(end = 10.dp),
                )
                // weight(1f) lets the title take the width left after the arrow.
                Text(
                    "Sugerencias",
                    color = Color.Black,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black,
                    textAlign = TextAlign.Start,
                    modifier = Modifier.weight(1f),
                )
            }
        },
        containerColor = ColorBg,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // ── Emoji picker (aparece abajo del header, no superpuesto) ──
            if (showEmoji) {
                // The picker is composed only while showEmoji is true. Its 8 fixed columns lay the
                // 40 emojis out in 5 rows above the message list.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(8),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorSurface)
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    contentPadding = PaddingValues(6.dp),
                ) {
                    items(EMOJI_LIST) { emoji ->
                        Text(
                            emoji,
                            fontSize = 20.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .clickable {
                                    // Picking an emoji adds it to the end of the draft string and
                                    // closes the picker.
                                    newMsg += emoji
                                    showEmoji = false
                                }
                                .padding(4.dp),
                        )
                    }
                }
            }

            // ── Mensajes ──
            LazyColumn(
                state = listState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp),
                contentPadding = PaddingValues(vertical = 10.dp),
            ) {
                // While state.isLoading is true, the loading row is added as the first list item,
                // ahead of any messages already in the state.
                if (state.isLoading) {
                    item {
                        Text(
                            "Cargando...",
                            color = ColorOutline,
                            fontSize = 13.sp,
                            modifier = Modifier.padding(vertical = 16.dp),
                        )
                    }
                }
                // Messages are emitted in state order with no keys, so items are identified by
                // position.
                items(state.messages) { msg ->
                    MessageCard(mensaje = msg)
                }
            }

            // ── Reply bar ──
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorSurface)
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Input — ocupa el ancho restante
                TextField(
                    value = newMsg,
                    onValueChange = { newMsg = it },
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 40.dp),
                    enabled = !state.sending && !state.isLoading,
                    singleLine = true,
                    placeholder = { Text("Escribe...", color = ColorOutline) },
                    shape = RoundedCornerShape(8.dp),
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                    ),
                )

                // Emoji button
                Text(
                    "😀",
                    fontSize = 20.sp,
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { showEmoji = !showEmoji }
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = if (showEmoji) ColorPrimary else Color(0xFFC0E8F8),
                )

                // Enviar
                if (newMsg.isNotBlank()) {
                    // The button exists only while the draft has non-blank text, so an empty or
                    // whitespace-only draft shows no send control. On click the draft is trimmed,
                    // passed to sendMessage and cleared at once, without waiting for the send to
                    // finish. The check after trimming returns early if the trimmed text is empty.
                    Button(
                        onClick = {
                            val trimmed = newMsg.trim()
                            if (trimmed.isEmpty()) return@Button
                            viewModel.sendMessage(trimmed)
                            newMsg = ""
                        },
                        enabled = true,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = ColorPrimary,
                            contentColor = Color.Black,
                            disabledContainerColor = Color.Transparent,
                            disabledContentColor = ColorOutline,
                        ),
                        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 8.dp),
                        modifier = Modifier.heightIn(min = 40.dp),
                    ) {
                        // While state.sending is true, a small spinner is drawn before the arrow
                        // inside the same button.
                        if (state.sending) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp),
                                strokeWidth = 2.dp,
                                color = Color.Black,
                            )
                        }
                        Text("↑", fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                }
            }

            // ── Error ──
            if (state.errorMessage != null) {
                // The error line sits below the reply bar and shows the view model's message as
                // is. The fallback to an empty string only satisfies the nullable type.
                Text(
                    state.errorMessage ?: "",
                    color = ColorAccent,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp),
                )
            }
        }
    }
}
