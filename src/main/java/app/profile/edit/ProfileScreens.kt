/*
 * Draws the Compose screen that creates or edits a profile from the view model's uiState, and
 * sends edits back through view model methods or direct updates to its _uiState. ProfileEditScreen
 * lays out the avatar, name, kids switch, language and quality dropdowns, PIN fields and save
 * button. The avatar picker dialog sits outside the scaffold and appears while showAvatarPicker is
 * true. Language and quality options are code/label pairs: a dropdown shows labels, and the picked
 * label is mapped back to its code. Once isSaved turns true, the screen pops itself off the back
 * stack.
 */
package app.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import avatar.ProfileAvatar
import kotlinx.coroutines.flow.update

/**
 * Shared palette; AccentColor also marks the selected avatar, error texts and the focused text
 * field parts.
 */
val AccentColor = Color(0xFFE50914)
val BackgroundColor = Color(0xFF0A0A0F)
val CardColor = Color(0xFF1A1A2E)

/**
 * Each pair is the stored code, then the shown label; the screen matches state.language against
 * the first element and a picked label against the second, so "English" is saved as "en".
 */
val languageOptions = listOf(
    Pair("es", "Español"),
    Pair("en", "English")
)

/**
 * Same code/label shape as languageOptions. Labels must stay unique, because a pick is mapped back
 * by the first pair whose label matches.
 */
val qualityOptions = listOf(
    Pair("auto", "Automática"),
    Pair("4K", "4K (Ultra HD)"),
    Pair("2K", "2K (QHD)"),
    Pair("FHD", "FHD (1080p)"),
    Pair("HD", "HD (720p)"),
    Pair("SD", "SD (480p)")
)

/**
 * Shows each avatar string as text on a card in a horizontal row. Picking one calls onSelect but
 * does not close the dialog; closing relies on onDismiss or on the caller hiding it.
 */
@Composable
fun AvatarPicker(
    avatars: List<String>,
    selected: String?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // A back press or a tap outside the dialog calls onDismiss, the same as the arrow button.
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.KeyboardArrowDown, null, tint = Color.White)
                }
            }
            LazyRow {
                items(avatars) { avatar ->
                    Card(modifier = Modifier.padding(4.dp), onClick = { onSelect(avatar) }) {
                        // With a null selected, no avatar matches, so all are drawn white.
                        Text(avatar, color = if (avatar == selected) AccentColor else Color.White)
                    }
                }
            }
        }
    }
}

/**
 * hiltViewModel supplies the view model for the current navigation entry unless a caller passes
 * one in.
 */
@Composable
fun ProfileEditScreen(navController: NavHostController, viewModel: ProfileEditViewModel = hiltViewModel()) {
    // Each new uiState value recomposes the whole form from this one snapshot.
    val state by viewModel.uiState.collectAsState()
    // Keyed on isSaved, so the effect restarts only when the flag changes; the check inside skips
    // runs where it is false. When it goes from false to true, the screen pops back.
    LaunchedEffect(state.isSaved) {
        if (state.isSaved) navController.popBackStack()
    }
    Scaffold(
        topBar = { HeaderText(text = state.name) },
        containerColor = BackgroundColor
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The avatar opens the picker below.
            Box(Modifier.align(Alignment.CenterHorizontally).clickable { viewModel.openAvatarPicker() }) {
                ProfileAvatar(state.avatar, state.name, 88)
            }
            // The field is controlled: each keystroke goes to setName, and the text shown is
            // whatever state.name holds afterwards.
            TextField(
                state.name, viewModel::setName, Modifier.fillMaxWidth(),
                label = { Text("Nombre") }, singleLine = true, colors = profileTextFieldColors()
            )
            // A null subtitle leaves only the title beside the switch.
            SettingsCard("Infantil", null) {
                Switch(checked = state.isKids, onCheckedChange = viewModel::setChildMode)
            }
            // The language and quality cards show an option's label and set its key (the view model
            // sends both with an edit).
            // The parameter type is ArrayList, so the list is copied on every recomposition.
            EditProfileContent(
                name = "Idioma",
                label = languageOptions.firstOrNull { it.first == state.language }?.second ?: state.language,
                avatars = ArrayList(languageOptions.map { it.second }),
                onAvatarSelect = { label -> viewModel._uiState.update { s -> s.copy(language = languageOptions.first { it.second == label }.first) } }
            )
            // Example: state.quality "FHD" shows "FHD (1080p)", and picking "HD (720p)" stores
            // "HD". A code that no pair has is shown raw as the label.
            EditProfileContent(
                name = "Calidad",
                label = qualityOptions.firstOrNull { it.first == state.quality }?.second ?: state.quality,
                avatars = ArrayList(qualityOptions.map { it.second }),
                onAvatarSelect = { label -> viewModel._uiState.update { s -> s.copy(quality = qualityOptions.first { it.second == label }.first) } }
            )
            // A new profile takes its PIN with the save; an existing one changes it on its own
            // (updatePin: the current PIN, then the new one, empty to remove it).
            if (state.isEditMode) {
                // The current PIN is bound to setConfirmPin and the new PIN to setRepeatPin.
                PinField(state.currentPin, viewModel::setConfirmPin, "PIN actual")
                PinField(state.newPin, viewModel::setRepeatPin, "Nuevo PIN (vacío para quitarlo)")
                state.pinError?.let { Text(it, color = AccentColor, fontSize = 13.sp) }
                if (state.pinChanged) Text("PIN actualizado ✔", color = Color.White, fontSize = 13.sp)
                // Disabled while isLoading is true, like the save button.
                Button(onClick = viewModel::updatePin, enabled = !state.isLoading) { Text("Cambiar PIN") }
            } else {
                // Create mode has a single optional PIN field, bound to state.pin.
                PinField(state.pin, viewModel::setPin, "PIN (opcional)")
            }
            // The general error sits above the save button in both modes; pinError is shown only
            // in edit mode, beside the PIN fields.
            state.error?.let { Text(it, color = AccentColor, fontSize = 13.sp) }
            Button(
                onClick = viewModel::saveProfile,
                modifier = Modifier.fillMaxWidth(),
                enabled = !state.isLoading,
                colors = ButtonDefaults.buttonColors(containerColor = AccentColor)
            ) { Text("Guardar") }
        }
    }
    // The avatar picker is shown as a dialog above the scaffold
    if (state.showAvatarPicker) {
        // setAvatar is passed as onSelect, so whether the dialog closes after a pick depends on
        // that method.
        AvatarPicker(
            avatars = state.avatarList,
            selected = state.avatar,
            onSelect = viewModel::setAvatar,
            onDismiss = viewModel::hideAvatarPicker
        )
    }
}

// Dropdown selector: caption, current value and a menu of options
@Composable
fun EditProfileContent(name: String, label: String, avatars: ArrayList<String>, onAvatarSelect: (String) -> Unit) {
    // Each dropdown keeps its own open flag; remember holds it across recompositions but not after
    // the card leaves composition.
    var expanded by remember { mutableStateOf(false) }

    // clickable comes before padding, so the padded area also opens the menu.
    Box(
        Modifier.fillMaxWidth()
            .background(CardColor, RoundedCornerShape(10))
            .clickable { expanded = true }
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts the leftover width, which keeps the arrow at the right
            // edge.
            Column(Modifier.weight(1f)) {
                Text(name, color = Color(0xFF8A8A9A), fontSize = 12.sp)
                Text(label, color = Color.White, fontSize = 15.sp)
            }
            Icon(Icons.Filled.KeyboardArrowDown, null, tint = Color(0xFF8A8A9A))
        }
        // Anchored to the enclosing Box. Dismissing and choosing both reset expanded, so the next
        // tap on the card reopens it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(CardColor)
        ) {
            // Options are shown and passed back as raw label strings; the caller maps them to
            // codes.
            avatars.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option, color = Color.White) },
                    onClick = {
                        onAvatarSelect(option)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Masks the input and asks for the numeric password keyboard. The field itself neither filters
 * characters nor limits length.
 */
@Composable
private fun PinField(value: String, onValueChange: (String) -> Unit, label: String) {
    TextField(
        value, onValueChange, Modifier.fillMaxWidth(),
        label = { Text(label) }, singleLine = true, colors = profileTextFieldColors(),
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
    )
}

/**
 * Small grey semibold caption; the screen uses it as its top bar, showing the current profile
 * name.
 */
@Composable
fun HeaderText(text: String) {
    Text(
        text,
        modifier = Modifier.padding(bottom = 2.dp),
        color = Color(0xFF8A8A9A),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * The title and optional subtitle take the leftover width, and the trailing content, such as a
 * Switch, sits at the right edge.
 */
@Composable
fun SettingsCard(title: String, subtitle: String?, content: @Composable () -> Unit) {
    Row(
        Modifier.fillMaxWidth()
            .background(CardColor, RoundedCornerShape(10))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, fontSize = 15.sp)
            subtitle?.let { Text(it, color = Color(0xFF8A8A9A), fontSize = 12.sp) }
        }
        content()
    }
}

/**
 * Shared by the name and PIN fields: white text, AccentColor for the cursor, focus line and
 * focused label, and grey tones when unfocused.
 */
@Composable
fun profileTextFieldColors(): TextFieldColors {
    return TextFieldDefaults.colors(
        focusedTextColor = Color.White,
        unfocusedTextColor = Color.White,
        cursorColor = AccentColor,
        focusedIndicatorColor = AccentColor,
        unfocusedIndicatorColor = Color(0xFF3A3A5A),
        focusedLabelColor = AccentColor,
        unfocusedLabelColor = Color(0xFF8A8A9A)
    )
}
