/*
 * Draws the mobile reseller panel in Jetpack Compose. ResellerScreen collects
 * PasswordViewModel.state and an unread count from UnreadCountViewModel, then fills one LazyColumn
 * with an action row, an optional points card, the WhatsApp form, session cards and account cards.
 * Suspending an account and kicking a session call the view model at once. Renew, reset and delete
 * only store the chosen RevendedorCuenta in a remembered slot, and a non-null slot shows a dialog
 * that makes the real call. Account creation runs through ResellerAccountSheet, which keeps its
 * own field state and reports only through onCreate; the screen closes it once state.crearOk is
 * true.
 */
package app.password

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feedback.UnreadCountViewModel
import com.branodor.features.auth.data.model.RevendedorCuenta
import com.branodor.features.auth.data.model.RevendedorSesion

// Panel del revendedor móvil.

internal val highlightColor = Color(0xFFE50914)
/**
 * warningColor is the Scaffold background in ResellerScreen. cardColor fills the cards and is the
 * containerColor of each dialog in this file. mutedTextColor marks secondary text and cancel
 * buttons.
 */
internal val warningColor = Color(0xFF0A0A0F)
internal val cardColor = Color(0xFF1A1A2E)
internal val mutedTextColor = Color(0xFF8A8A9A)
internal val activeColor = Color(0xFF25D366)

// Planes elegibles al crear una cuenta: (clave, etiqueta).
internal val planOptions = listOf(
    "free" to "Cuenta GRATIS (48 h al entrar, si no las usó)",
    "personal" to "Personal (1 crédito personal)",
    "duo" to "Dúo (1 crédito duo)",
    "familiar" to "Familiar (1 crédito familiar)"
)

// Sólo los planes de pago (todos menos "free").
internal val paidPlanOptions = planOptions.filter { it.first != "free" }

// Chip de selección de plan.
@Composable
internal fun PlanChip(plan: String, selected: Boolean, onClick: () -> Unit) {
    // background comes before clickable and padding, so the rounded fill and the tap target both
    // cover the padding. A selected chip takes highlightColor; any other takes a fixed fill.
    val effectiveBackground = if (selected) highlightColor else Color(0xFF2A2A3E)
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = Modifier
            .background(effectiveBackground, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = plan,
            color = Color.White,
            fontSize = 13.sp
        )
    }
}

// === DIALOG CREAR CUENTA ===
@Composable
internal fun ResellerAccountSheet(
    isCreating: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onCreate: (String, String, String, Boolean, String) -> Unit
) {
    // The field state lives inside the dialog and is remembered only while the dialog is in
    // composition. ResellerScreen removes the sheet when showCreateSheet turns false, so each
    // opening starts again with empty text, plan "free" and PIN required. Nothing is validated
    // here: Crear passes username, password, plan key, PIN flag and notes to onCreate in that
    // order, and it is disabled only while isCreating is true.
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var plan by remember { mutableStateOf("free") }
    var pinNeeded by remember { mutableStateOf(true) }
    var notes by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onCreate(username, password, plan, pinNeeded, notes) },
                enabled = !isCreating,
                colors = ButtonDefaults.buttonColors(containerColor = activeColor)
            ) {
                // The label changes while isCreating is true, so the disabled button shows a
                // progress text instead of a dead "Crear".
                Text(
                    text = if (isCreating) "Creando…" else "Crear",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = "Cancelar",
                    color = mutedTextColor,
                    fontSize = 14.sp
                )
            }
        },
        title = {
            Text(
                text = "Crear cuenta",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // A null or blank error hides both the line and its spacer, so the fields move
                // down only when there is a message.
                if (!error.isNullOrBlank()) {
                    Text(
                        text = error,
                        color = Color(0xFFF87171),
                        fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                }
                // Usuario.
                OutlinedTextField(
                    value = username,
                    onValueChange = { username = it },
                    label = { Text(text = "Usuario") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = outlinedFieldColors()
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Contraseña.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    label = { Text(text = "Contraseña") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = outlinedFieldColors()
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Plan.
                Text(
                    text = "Plan",
                    color = mutedTextColor,
                    fontSize = 13.sp
                )
                // These rows work as a radio group. A row is selected when plan equals its key,
                // and a tap stores the key (first), while the label (second) is only displayed.
                // onCreate therefore receives a key such as "duo", never the long label.
                planOptions.forEach { option ->
                    ActionCard(
                        title = option.second,
                        enabled = plan == option.first,
                        onClick = { plan = option.first }
                    )
                }
                Spacer(modifier = Modifier.height(10.dp))
                // PIN requerido.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Switch(
                        checked = pinNeeded,
                        onCheckedChange = { pinNeeded = it }
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "PIN requerido",
                        color = Color.White,
                        fontSize = 13.sp
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Notas opcionales.
                OutlinedTextField(
                    value = notes,
                    onValueChange = { notes = it },
                    label = { Text(text = "Notas (opcional)") },
                    singleLine = false,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth(),
                    colors = outlinedFieldColors()
                )
            }
        },
        containerColor = cardColor
    )
}

// === TARJETA DE CUENTA ===
@Composable
internal fun AccountCard(
    cuenta: RevendedorCuenta,
    onToggle: () -> Unit,
    onRenew: () -> Unit,
    onReset: () -> Unit,
    onDelete: () -> Unit
) {
    // celular wins over email, and only null is tested. An empty celular string still wins and
    // shows as a bare prefix; the placeholder appears only when both are null.
    val contactInfo = when {
        cuenta.celular != null -> "\ud83d\udcf1 ${cuenta.celular}"
        cuenta.email != null -> "\u2709 ${cuenta.email}"
        else -> "\u2014"
    }
    // The match ignores case, so a plan stored as "FREE" or "Free" is also treated as free.
    val isFree = cuenta.plan.equals("free", ignoreCase = true)
    // Una cuenta de pago sin días restantes está vencida; las gratis no caducan.
    val vencida = !isFree && (cuenta.diasRestantes ?: 0) <= 0
    // Worked cases: a free account is active whatever estado says. A paid one with diasRestantes 5
    // and estado "Activa" is active. A paid one with null diasRestantes counts as 0, so it is
    // vencida and inactive even when estado is "activo". A paid one with 5 days and estado
    // "suspendido" is inactive.
    val isActive = isFree || (!vencida &&
        (cuenta.estado.equals("activo", ignoreCase = true) || cuenta.estado.equals("activa", ignoreCase = true)))
    val planColor = if (isFree) activeColor else highlightColor
    val statusColor = if (isActive) activeColor else Color(0xFFF87171)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardColor, RoundedCornerShape(12.dp))
            .padding(14.dp)
    ) {
        // Cabecera: usuario y plan.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = cuenta.username,
                modifier = Modifier.weight(1.0f),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // The badge background is the plan color at 0.18 alpha. Free accounts read "GRATIS"
            // however the plan was cased; paid ones show plan exactly as stored.
            Box(
                modifier = Modifier
                    .background(planColor.copy(alpha = 0.18f), RoundedCornerShape(6.dp))
                    .padding(horizontal = 8.dp, vertical = 3.dp)
            ) {
                Text(
                    text = if (isFree) "GRATIS" else cuenta.plan,
                    color = planColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Contacto.
        Text(
            text = contactInfo,
            color = mutedTextColor,
            fontSize = 12.sp
        )
        Spacer(modifier = Modifier.height(2.dp))
        // Estado y días restantes.
        Row {
            // Free accounts always display "activa" instead of the stored estado, which matches
            // isActive above.
            val estadoDisplay = if (isFree) "activa" else cuenta.estado
            Text(
                text = estadoDisplay,
                color = statusColor,
                fontSize = 12.sp
            )
            if (!isFree) {
                // The day count appears only for paid accounts with a non-null value. toInt drops
                // any fraction, so 2.9 shows as 2 días. An expired account can show 0 or a
                // negative count.
                val dias = cuenta.diasRestantes
                if (dias != null) {
                    Text(
                        text = "  \u00b7  ${dias.toInt()} días",
                        color = mutedTextColor,
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // Acciones.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Exactly one of Suspender or Renovar appears. Paid accounts with days left get
            // Suspender, which calls onToggle directly with no confirmation. Free and expired
            // accounts get Renovar, which only invokes onRenew; in ResellerScreen that opens the
            // renew dialog. Clave and Eliminar show for every account.
            if (!isFree && !vencida) {
                TextButton(
                    onClick = onToggle,
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.White)
                ) {
                    Text(text = "Suspender")
                }
            } else {
                TextButton(
                    onClick = onRenew,
                    colors = ButtonDefaults.textButtonColors(contentColor = activeColor)
                ) {
                    Text(text = "Renovar")
                }
            }
            TextButton(
                onClick = onReset,
                colors = ButtonDefaults.textButtonColors(contentColor = Color.White)
            ) {
                Text(text = "Clave")
            }
            TextButton(
                onClick = onDelete,
                colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFCC4444))
            ) {
                Text(text = "Eliminar")
            }
        }
    }
}

// Pantalla principal del revendedor.
@Composable
fun ResellerScreen(
    onBack: () -> Unit,
    onAction: () -> Unit,
    viewModel: PasswordViewModel = viewModel(),
    unreadViewModel: UnreadCountViewModel = hiltViewModel()
) {
    // Both flows are collected as Compose state, so a new value recomposes the parts that read it,
    // including any dialog that is open.
    val state by viewModel.state.collectAsState()
    // The clients' unread messages, which "Más opciones" leads to.
    val noLeidos by unreadViewModel.uiState.collectAsState()
    // These four slots drive the dialogs drawn after the Scaffold: a true flag or a non-null
    // account shows its dialog, and resetting the slot hides it. They use plain remember, not
    // rememberSaveable, so they are lost when the activity is recreated.
    var showCreateSheet by remember { mutableStateOf(false) }
    var pendingDelete by remember { mutableStateOf<RevendedorCuenta?>(null) }
    var renewAccount by remember { mutableStateOf<RevendedorCuenta?>(null) }
    var resetAccount by remember { mutableStateOf<RevendedorCuenta?>(null) }

    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(onClick = onBack) {
                    Text(text = "\u2190", color = Color.White, fontSize = 18.sp)
                }
                Text(
                    text = "Panel revendedor",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        },
        containerColor = warningColor,
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The list order is fixed: action row, points card when state.puntos is non-null,
                // WhatsApp form, then one card per session and one per account, in the order of
                // their lists.
                item {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Button(
                            onClick = { showCreateSheet = true },
                            colors = ButtonDefaults.buttonColors(containerColor = highlightColor)
                        ) {
                            Text(text = "Crear cuenta")
                        }
                        TextButton(onClick = onAction) {
                            Text(text = "Más opciones", color = mutedTextColor)
                            // A positive count gets the inbox rows' red badge.
                            if (noLeidos > 0) {
                                // The badge is composed only for a positive count, so zero shows
                                // nothing beside Más opciones.
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(
                                    text = noLeidos.toString(),
                                    modifier = Modifier
                                        .background(Color(0xFFEF4444), RoundedCornerShape(9.dp))
                                        .padding(horizontal = 6.dp, vertical = 1.dp),
                                    color = Color.White,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
                // The points card follows the actions when the points loaded (none while the
                // rewards programme is off), as the panel's first list placed it.
                state.puntos?.let { puntos ->
                    item { PointsSection(puntos) }
                }
                item {
                    // The form gets the view model itself and calls saveWhatsapp on it. The stored
                    // number, the saving flag and the status message come back through state, and
                    // that is how the form sees a save progress.
                    WhatsAppContactForm(
                        currentWhatsapp = state.whatsapp,
                        saving = state.whatsappGuardando,
                        saveStatus = state.whatsappMsg,
                        viewModel = viewModel
                    )
                }
                // Kicking a session goes straight to cerrarSesion with no confirmation, unlike
                // deleting an account.
                items(state.sesiones) { sesion ->
                    SessionCard(sesion = sesion, onKick = { viewModel.cerrarSesion(sesion) })
                }
                // Only Suspender reaches the view model from here. Renew, reset and delete just
                // store the account in their slot, and the real call happens in the matching
                // dialog below.
                items(state.cuentas) { cuenta ->
                    AccountCard(
                        cuenta = cuenta,
                        onToggle = { viewModel.toggleEstado(cuenta) },
                        onRenew = { renewAccount = cuenta },
                        onReset = { resetAccount = cuenta },
                        onDelete = { pendingDelete = cuenta }
                    )
                }
            }
        }
    )

    // Crear only starts the request through startCrearCuentaOtp. The sheet stays open, with
    // state.creando disabling its button, until the user dismisses it or the effect below sees
    // crearOk. Dismissing calls clearCrearError before hiding, so the error in state is cleared
    // when the sheet closes.
    if (showCreateSheet) {
        ResellerAccountSheet(
            isCreating = state.creando,
            error = state.crearError,
            onDismiss = {
                viewModel.clearCrearError()
                showCreateSheet = false
            },
            onCreate = { username, password, plan, pinRequired, notas ->
                viewModel.startCrearCuentaOtp(username, password, plan, pinRequired, notas)
            }
        )
        // Al confirmarse la creación se cierra el diálogo.
        LaunchedEffect(state.crearOk) {
            // The effect restarts whenever crearOk changes and exists only while the sheet is
            // shown. When the value is true it hides the sheet and calls clearCrearResult.
            if (state.crearOk == true) {
                showCreateSheet = false
                viewModel.clearCrearResult()
            }
        }
    }

    // Confirming calls eliminarCuenta and clears the slot in the same click, so the dialog closes
    // without waiting for any result. Cancel and outside taps only clear the slot.
    pendingDelete?.let { cuenta ->
        AlertDialog(
            onDismissRequest = { pendingDelete = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.eliminarCuenta(cuenta)
                    pendingDelete = null
                }) {
                    Text(text = "Eliminar", color = Color(0xFFCC4444))
                }
            },
            dismissButton = {
                TextButton(onClick = { pendingDelete = null }) {
                    Text(text = "Cancelar", color = mutedTextColor)
                }
            },
            title = { Text(text = "¿Eliminar cuenta?", color = Color.White) },
            text = { Text(text = "Se eliminará la cuenta ${cuenta.username}.", color = mutedTextColor) },
            containerColor = cardColor
        )
    }

    // newPassword is keyed on cuenta.id, so opening the dialog for a different account starts from
    // empty text. Guardar stays disabled while the text is blank, for example only spaces.
    // Otherwise the value goes to resetPassword as typed, surrounding spaces included.
    resetAccount?.let { cuenta ->
        var newPassword by remember(cuenta.id) { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { resetAccount = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.resetPassword(cuenta, newPassword)
                        resetAccount = null
                    },
                    enabled = newPassword.isNotBlank()
                ) {
                    Text(text = "Guardar", color = activeColor)
                }
            },
            dismissButton = {
                TextButton(onClick = { resetAccount = null }) {
                    Text(text = "Cancelar", color = mutedTextColor)
                }
            },
            title = { Text(text = "Nueva clave para ${cuenta.username}", color = Color.White) },
            text = {
                OutlinedTextField(
                    value = newPassword,
                    onValueChange = { newPassword = it },
                    label = { Text(text = "Nueva contraseña") },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                    colors = outlinedFieldColors()
                )
            },
            containerColor = cardColor
        )
    }

    // Renewal starts at "personal" and offers only paidPlanOptions, so "free" cannot be picked
    // here. Like the reset dialog, plan and contacto reset for each cuenta.id.
    renewAccount?.let { cuenta ->
        var plan by remember(cuenta.id) { mutableStateOf("personal") }
        var contacto by remember(cuenta.id) { mutableStateOf("") }
        // Sin celular ni email hay que pedir un contacto al renovar.
        val needsContact = cuenta.celular.isNullOrBlank() && cuenta.email.isNullOrBlank()
        // needsContact uses isNullOrBlank, which is stricter than AccountCard's null checks, so a
        // blank celular with no email still asks for a contact. Renovar stays disabled until that
        // contact is non-blank. When a contact already exists, the field is hidden and contacto
        // goes to renovarCuenta as the empty string it started with.
        AlertDialog(
            onDismissRequest = { renewAccount = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        viewModel.renovarCuenta(cuenta, plan, contacto)
                        renewAccount = null
                    },
                    enabled = !needsContact || contacto.isNotBlank()
                ) {
                    Text(text = "Renovar", color = activeColor)
                }
            },
            dismissButton = {
                TextButton(onClick = { renewAccount = null }) {
                    Text(text = "Cancelar", color = mutedTextColor)
                }
            },
            title = { Text(text = "Renovar ${cuenta.username}", color = Color.White) },
            text = {
                Column {
                    // This uses the same radio pattern as the create sheet, with the selected key
                    // held in plan.
                    paidPlanOptions.forEach { option ->
                        ActionCard(
                            title = option.second,
                            enabled = plan == option.first,
                            onClick = { plan = option.first }
                        )
                    }
                    if (needsContact) {
                        Spacer(modifier = Modifier.height(8.dp))
                        OutlinedTextField(
                            value = contacto,
                            onValueChange = { contacto = it },
                            label = { Text(text = "Celular o email") },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth(),
                            colors = outlinedFieldColors()
                        )
                    }
                }
            },
            containerColor = cardColor
        )
    }
}

// === HELPERS ===
// Tarjeta con etiqueta, valor grande y texto auxiliar.
@Composable
internal fun LabeledText(label: String, value: String, caption: String, modifier: Modifier) {
    // The caller's modifier comes first, so any width or weight set outside applies before the
    // card's background and its 12dp inner padding.
    Column(
        modifier = modifier
            .background(cardColor, RoundedCornerShape(12.dp))
            .padding(12.dp)
    ) {
        Text(text = label, color = mutedTextColor, fontSize = 11.sp)
        Text(text = value, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
        Text(text = caption, color = mutedTextColor, fontSize = 9.sp)
    }
}

// Fila de opción seleccionable con indicador circular.
@Composable
internal fun ActionCard(title: String, enabled: Boolean, onClick: () -> Unit) {
    // Here enabled means selected, not interactive: the row is clickable in both states, and its
    // full width, padding included, is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The modifier order draws the indicator. An 18dp box gets a 2dp ring with 9dp corners, a
        // circle. Then 3dp padding leaves a 12dp area that background fills with 6dp corners, a
        // smaller circle inside the ring. When the row is not selected that fill is transparent,
        // leaving only the ring.
        Box(
            modifier = Modifier
                .size(18.dp)
                .border(2.dp, if (enabled) highlightColor else mutedTextColor, RoundedCornerShape(9.dp))
                .padding(3.dp)
                .background(if (!enabled) Color.Transparent else highlightColor, RoundedCornerShape(6.dp))
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = title,
            color = Color.White,
            fontSize = 14.sp
        )
    }
}

// Tarjeta de una sesión remota activa.
@Composable
internal fun SessionCard(sesion: RevendedorSesion, onKick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardColor, RoundedCornerShape(12.dp))
            .padding(14.dp)
    ) {
        Text(
            text = sesion.username,
            color = Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // A blank profile name or device is treated like null, and its line is skipped rather than
        // drawn empty.
        val perfilNombre = sesion.perfilNombre?.takeIf { it.isNotBlank() }
        if (perfilNombre != null) {
            Text(text = perfilNombre, color = mutedTextColor, fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Known tipo keys map to fixed labels, and "idle" and "navegando" share the same label.
        // Any other value is shown as its raw key.
        val tipoLabel = when (sesion.tipo) {
            "musica" -> "\ud83c\udfb5 Música"
            "tv" -> "\ud83d\udce1 TV en vivo"
            "idle" -> "\ud83d\udfe2 Navegando"
            "radio" -> "\ud83d\udcfb Radio"
            "serie" -> "\ud83d\udcfa Serie"
            "pelicula" -> "\ud83c\udfac Película"
            "navegando" -> "\ud83d\udfe2 Navegando"
            else -> sesion.tipo
        }
        // The title is appended after the label only when present and non-blank. For example, tipo
        // "serie" with a title gives the serie label, the separator and the title; without a
        // title, only the label.
        val contenidoTitulo = sesion.contenidoTitulo
        Text(
            text = if (contenidoTitulo != null && contenidoTitulo.isNotBlank()) "$tipoLabel \u2014 ${sesion.contenidoTitulo}" else tipoLabel,
            color = Color(0xFFCFCFE0),
            fontSize = 13.sp
        )
        val dispositivo = sesion.dispositivo?.takeIf { it.isNotBlank() }
        if (dispositivo != null) {
            Text(text = dispositivo, color = mutedTextColor, fontSize = 12.sp)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // onKick hands the action to the caller; this card asks for no confirmation.
        TextButton(
            onClick = onKick,
            colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFFCC4444))
        ) {
            Text(text = "Cerrar sesión")
        }
    }
}

// === CONTACTO WHATSAPP DEL REVENDEDOR PARA DESBLOQUEO DE PERFILES ===
/**
 * Tarjeta de config «tu WhatsApp para desbloqueo de perfiles». El cliente que necesite más
 * perfiles abrirá un chat a este número, que se guarda sin «+».
 */
@Composable
internal fun WhatsAppContactForm(
    currentWhatsapp: String,
    saving: Boolean,
    saveStatus: String?,
    viewModel: PasswordViewModel
) {
    // phone is keyed on currentWhatsapp. While the stored number is unchanged, local edits persist
    // across recompositions. Once state delivers a different number, the field resets to it and
    // any unsaved typing is lost.
    var phone by remember(currentWhatsapp) { mutableStateOf(currentWhatsapp) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardColor, RoundedCornerShape(12.dp))
            .padding(14.dp)
    ) {
        Text(
            text = "Tu WhatsApp para vender/desbloquear perfiles",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = "Cuando un cliente tuyo quiera desbloquear más perfiles, se le abrirá un chat a este número. Sin «+» (ej. 51999888777).",
            color = mutedTextColor,
            fontSize = 11.sp
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // KeyboardType.Number only asks for a numeric keyboard and does not filter input, so
            // pasted text, a leading plus sign included, reaches saveWhatsapp unchanged from this
            // form.
            OutlinedTextField(
                value = phone,
                onValueChange = { newPhone -> phone = newPhone },
                label = { Text(text = "WhatsApp") },
                singleLine = true,
                modifier = Modifier.weight(1.0f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = outlinedFieldColors()
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Guardar is disabled only while saving is true, so an unchanged or empty number can
            // still be submitted.
            Button(
                onClick = { viewModel.saveWhatsapp(phone) },
                enabled = !saving,
                colors = ButtonDefaults.buttonColors(containerColor = activeColor)
            ) {
                Text(text = "Guardar", fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
        if (saveStatus != null) {
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = saveStatus,
                color = if (saveStatus.startsWith("\u2713")) activeColor else Color(0xFFF87171),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
internal fun outlinedFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    cursorColor = highlightColor,
    focusedBorderColor = highlightColor,
    unfocusedBorderColor = Color(0xFF2A2A3E),
    focusedLabelColor = highlightColor,
    unfocusedLabelColor = mutedTextColor
)
