/*
 * Draws the profile management screen from the view model's state: one card per profile, one add
 * tile while the plan still has room, and locked tiles up to the absolute maximum. Local
 * remembered flags drive the per-profile action dialog and the locked-slot dialog. Deletion takes
 * two steps: the action dialog calls requestDelete, and a confirmation dialog appears once
 * state.confirmDeleteId is set. A lifecycle observer reloads the list on each resume, so edits
 * made on other screens show up on return.
 */
package app.profiles.manage

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import avatar.ProfileAvatar
import com.branodor.features.auth.data.model.PerfilModel
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlin.math.max

/**
 * Gray used for the locked tiles' icon and label and for the "Infantil" tag on profile cards.
 */
private val BlockedColor = Color(0xFF8A8A9A)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManageProfilesScreen(
    navController: NavController,
    viewModel: ManageProfilesViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on every new state value, so the slot counts and
    // dialogs always follow the latest data.
    val state: ManageProfilesState by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Non-null opens the action dialog for that profile. Both buttons reset it to null before
    // acting, so the dialog closes before navigation or the delete request.
    var selectedProfile: PerfilModel? by remember { mutableStateOf<PerfilModel?>(null) }
    // Kept local rather than in the view model, so it is lost if the composable leaves the
    // composition.
    var showBlockedDialog by remember { mutableStateOf(false) }

    // Reload the profiles whenever the screen comes back to the foreground
    DisposableEffect(lifecycleOwner) {
        // A newly added observer receives the events needed to catch up with the current lifecycle
        // state, so it also gets ON_RESUME on first entry when the screen is already resumed.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.reload()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removal runs on disposal and when lifecycleOwner changes, so observers never pile up and
        // trigger several reloads per resume.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Slots still free under the plan's limit, and slots above it up to the absolute maximum
    val addSlots = (state.limite - state.profiles.size).coerceAtLeast(0)
    // Example: limite 3, maxPerfiles 5 and 2 profiles give addSlots 1 and lockedSlots 5 - 3 = 2.
    // With 4 profiles over a limit of 3, addSlots is 0 and lockedSlots is 5 - 4 = 1, so the total
    // number of tiles never goes above maxPerfiles.
    val lockedSlots = (state.maxPerfiles - max(state.limite, state.profiles.size)).coerceAtLeast(0)

    Scaffold(
        topBar = {
            TopAppBar(title = { Text("Perfiles") }, navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            })
        },
        containerColor = BackgroundColor
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Cards follow the order of state.profiles. Tapping a card only records the selection;
            // the choice between editing and deleting happens in the dialog.
            state.profiles.forEach { profile ->
                ProfileCard(
                    model = profile,
                    onClick = { selectedProfile = profile }
                )
            }
            // At most one add tile is drawn, however large addSlots is.
            if (addSlots > 0) {
                AddProfileScreen(onBack = { navController.navigate("add_profile") })
            }
            // Draws lockedSlots tiles that all share the same dialog flag; zero draws none.
            repeat(lockedSlots) {
                BlockedProfileScreen(onBack = { showBlockedDialog = true })
            }
        }
    }

    // --- Selected Profile Dialog ---
    selectedProfile?.let { profile ->
        AlertDialog(
            onDismissRequest = { selectedProfile = null },
            title = { Text(profile.nombre) },
            text = { Text("¿Qué deseas hacer con este perfil?") },
            confirmButton = {
                TextButton(onClick = {
                    selectedProfile = null
                    navController.navigate("edit_profile/${profile.id}")
                }) { Text("Editar") }
            },
            dismissButton = {
                TextButton(onClick = {
                    selectedProfile = null
                    viewModel.requestDelete(profile.id)
                }) { Text("Eliminar") }
            },
            containerColor = SurfaceColor
        )
    }

    // Unlike the other dialogs, this one is controlled by view-model state: it stays visible while
    // confirmDeleteId is set, and its buttons only call confirmDelete or cancelDelete.
    if (state.confirmDeleteId != null) {
        AlertDialog(
            onDismissRequest = { viewModel.cancelDelete() },
            title = { Text("Eliminar perfil") },
            text = { Text("Esta acción no se puede deshacer.") },
            confirmButton = {
                Button(onClick = { viewModel.confirmDelete() }, colors = ButtonDefaults.buttonColors(containerColor = AddColor)) { Text("Eliminar") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.cancelDelete() }) { Text("Cancelar") }
            },
            containerColor = SurfaceColor
        )
    }

    // The text reads limite and maxPerfiles at render time, so a reload while the dialog is open
    // updates the numbers.
    if (showBlockedDialog) {
        AlertDialog(
            onDismissRequest = { showBlockedDialog = false },
            icon = { Icon(Icons.Default.Lock, contentDescription = null) },
            title = { Text("Perfil bloqueado") },
            text = { Text("Tu plan incluye ${state.limite} de ${state.maxPerfiles} perfiles.") },
            confirmButton = {
                TextButton(onClick = {
                    showBlockedDialog = false
                    if (state.whatsappUpsell.isNotBlank()) {
                        // The dialog closes first. The upsell string is then opened as a URI with
                        // ACTION_VIEW, and a blank value only closes the dialog.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.whatsappUpsell)))
                    }
                }) { Text("WhatsApp") }
            },
            dismissButton = { TextButton(onClick = { showBlockedDialog = false }) { Text("Cerrar") } },
            containerColor = SurfaceColor
        )
    }
}

/**
 * Draws one clickable profile column: the avatar at 88, a PIN badge over its bottom-end corner
 * when tienePin is set, and a one-line name that is cut with an ellipsis when too long.
 */
@Composable
fun ProfileCard(model: PerfilModel, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            ProfileAvatar(model.avatar, model.nombre, 88)
            if (model.tienePin) {
                // The badge is a small filled circle whose border uses the screen background
                // color, so it looks cut out of the avatar.
                Box(
                    modifier = Modifier.align(Alignment.BottomEnd).size(24.dp)
                        .background(SurfaceColor, CircleShape)
                        .border(1.dp, BackgroundColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(Icons.Default.Lock, contentDescription = "Con PIN", modifier = Modifier.size(13.dp), tint = Color.White)
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            model.nombre,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The tag is shown only for profiles marked esInfantil, beneath the name.
        if (model.esInfantil) Text("Infantil", color = BlockedColor, fontSize = 11.sp)
    }
}

/**
 * Draws the add tile. Only the 88dp circle is clickable, not the label below it, and a tap calls
 * onBack.
 */
@Composable
fun AddProfileScreen(onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(88.dp).padding(1.dp)
                .border(BorderStroke(2.dp, AddColor), CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Add, contentDescription = "Agregar perfil", modifier = Modifier.size(40.dp), tint = AddColor)
        }
        Spacer(Modifier.height(8.dp))
        Text("Agregar", color = Color.White, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Draws one locked tile in the same 88dp size as the cards. Tapping the circle calls onBack, which
 * the screen uses to open the locked-slot dialog.
 */
@Composable
fun BlockedProfileScreen(onBack: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(88.dp)
                .background(Color(0xFF15151F), CircleShape)
                .border(BorderStroke(1.dp, Color(0xFF2A2A3E)), CircleShape)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(Icons.Default.Lock, contentDescription = "Bloqueado", modifier = Modifier.size(34.dp), tint = BlockedColor)
        }
        Spacer(Modifier.height(8.dp))
        Text("Bloqueado", color = BlockedColor, fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}

/**
 * These are declared after their first use, which is fine because top-level properties are set
 * when the file's class loads, before any composable here runs. AddColor also colors the delete
 * confirmation button.
 */
private val AddColor = Color(0xFFE50914)
private val BackgroundColor = Color(0xFF0A0A0F)
private val SurfaceColor = Color(0xFF1A1A2E)
