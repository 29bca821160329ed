/*
 * Defines fixed Compose slot contents, each a Spanish label that sometimes has an icon and spacer
 * in front of it. The RowScope lambdas match the trailing content slot of Row-based buttons, and
 * the LazyItemScope lambdas go into a lazy list's item blocks. None of them hold state. They read
 * the package-level colors mutedTextColor, dismissColor and retryColor. Because each is a
 * top-level val, one lambda instance is shared by every caller and composition.
 */
package app.password

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ComposeHelpers
import app.ui.helpers.deleteIcon
import app.util.DialogHelper
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Slot lambdas (list items and button contents) used by the account screen.
internal val noAccountsItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Aún no has creado ninguna cuenta. Pulsa «Crear cuenta» para empezar.",
        color = mutedTextColor,
        fontSize = 13.sp,
    )
}

/**
 * No font size is set, so the text takes the style supplied by the enclosing button.
 */
internal val resetButton: @Composable RowScope.() -> Unit = { Text("Restablecer") }

internal val liveClientsItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Ningún cliente tuyo está viendo algo ahora mismo.",
        color = mutedTextColor,
        fontSize = 13.sp,
    )
}

/**
 * The 4 dp spacer adds room above the heading, and the smaller muted line under it works as a
 * subtitle.
 */
internal val liveSessionsItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(4.dp))
    Text("Sesiones en vivo", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    Text(
        "Qué están viendo tus clientes ahora — se actualiza solo.",
        color = mutedTextColor,
        fontSize = 12.sp,
    )
}

internal val logoutButton: @Composable RowScope.() -> Unit = {
    Text("Cerrar sesión", fontSize = 13.sp)
}

/**
 * Heading only, with no subtitle line, unlike liveSessionsItem.
 */
internal val createdAccountsItem: @Composable LazyItemScope.() -> Unit = {
    // ── Cuentas creadas ──

    Text("Cuentas creadas", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * This lambda and okButtonWithRetry differ only in color, so a dialog picks its accent by which
 * lambda it passes.
 */
internal val okButtonWithDismiss: @Composable RowScope.() -> Unit = { Text("OK", color = dismissColor) }

internal val okButtonWithRetry: @Composable RowScope.() -> Unit = { Text("OK", color = retryColor) }

internal val activatePlanButton: @Composable RowScope.() -> Unit = {
    Text("Activar plan", fontSize = 13.sp)
}

internal val activateButton: @Composable RowScope.() -> Unit = { Text("Activar") }

internal val messagesButton: @Composable RowScope.() -> Unit = {
    Text("💬  Mensajes de mis clientes", color = Color.White)
}

/**
 * The null contentDescription marks the icon as decorative, so accessibility services announce
 * only the text.
 */
internal val createAccountButton: @Composable RowScope.() -> Unit = {
    Icon(ComposeHelpers.createAccountIcon(), null, Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("Crear cuenta")
}

/**
 * The 16 dp icon and 6 dp gap are smaller than in createAccountButton, matching the 13 sp label.
 */
internal val renewButton: @Composable RowScope.() -> Unit = {
    Icon(DialogHelper.renewIcon(), null, Modifier.size(16.dp))
    Spacer(Modifier.width(6.dp))
    Text("Renovar", fontSize = 13.sp)
}

internal val saveButton: @Composable RowScope.() -> Unit = { Text("Guardar", color = Color.White) }

internal val passwordButton: @Composable RowScope.() -> Unit = {
    Text("Clave", fontSize = 13.sp)
}

internal val cancelButton: @Composable RowScope.() -> Unit = {
    Text("Cancelar", color = Color.White)
}

/**
 * This is the icon variant, while deleteButton shows the same word as text alone.
 */
internal val deleteAccountButton: @Composable RowScope.() -> Unit = {
    Icon(deleteIcon(), null, Modifier.size(16.dp))
    Spacer(Modifier.width(6.dp))
    Text("Eliminar", fontSize = 13.sp)
}

internal val deleteButton: @Composable RowScope.() -> Unit = { Text("Eliminar") }
