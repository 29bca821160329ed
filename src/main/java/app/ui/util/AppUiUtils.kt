package app.ui.util

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.db.entity.PlaybackProgressEntity
import app.grid.KeyboardStyles
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.ui.graphics.vector.ImageVector
import com.branodor.features.admin.data.model.DgoAccount

/**
 * The app's UI helpers under the name their callers import; only the member they call that no
 * other class holds is here (the others were pointed at the classes that hold them).
 */
object AppUiUtils {
    /** Icons.Filled.SkipPrevious, a material icon R8 merged into this class (LibraryScreenContent's Anterior). */
    @JvmStatic
    val skipPreviousIcon: ImageVector get() = Icons.Filled.SkipPrevious

    /**
     * Whether a locally saved playback position counts as watched to the end, as
     * SeriesProgressRepository (an episode's completado) and StreamSyncManager (a resume that
     * restarts at 0) read it. Written from its name and those callers: nothing in the code gives
     * the threshold, so "nearly complete" is read here as a known duration with the position at
     * 90 % of it or more.
     */
    fun isNearlyComplete(progress: PlaybackProgressEntity): Boolean =
        progress.durationMs > 0L && progress.positionMs >= progress.durationMs * 9 / 10

    /**
     * An action row of the TV dialogs (song options, playlist choice, a favourite's actions): a
     * focusable rounded row with [initial] (an icon character) at its start, then [title] and,
     * when given, [subtitle] under it; a click runs [onClick]. Written from its callers
     * (MusicUiHelpers.showSongOptionsDialog, PlaylistDialogAction, TvBibliotecaFragment), which
     * add it to a vertical dialog body and give the first row the focus; the focused row is red.
     */
    fun createAccountRow(context: Context, title: String, subtitle: String?, initial: String?, onClick: () -> Unit): View {
        val density = context.resources.displayMetrics.density
        fun dp(v: Int) = (v * density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            isFocusable = true
            isClickable = true
            setPadding(dp(16), dp(12), dp(16), dp(12))
            background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_focused), KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), dp(10).toFloat()))
                addState(intArrayOf(), KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dp(10).toFloat()))
            }
            if (initial != null) {
                addView(TextView(context).apply {
                    text = initial
                    textSize = 18f
                    setTextColor(0xFFFFFFFF.toInt())
                }, LinearLayout.LayoutParams(-2, -2).apply { marginEnd = dp(14) })
            }
            addView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply {
                    text = title
                    textSize = 16f
                    typeface = KeyboardStyles.BOLD_TYPEFACE
                    setTextColor(0xFFFFFFFF.toInt())
                })
                if (subtitle != null) {
                    addView(TextView(context).apply {
                        text = subtitle
                        textSize = 12f
                        setTextColor(0xB3FFFFFF.toInt())
                    })
                }
            }, LinearLayout.LayoutParams(0, -2, 1f))
            setOnClickListener { onClick() }
        }
    }

    /**
     * A row of the admin's DGO account list (ListItemComposable 3, AccountActionLambda): the account's name, email,
     * channel counts and last refresh; its button refreshes the account ([onRefresh]), a spinner while [refreshing],
     * "✓" once [justRefreshed]. Written from those callers and DgoAccount's fields.
     */
    @JvmStatic
    @Composable
    fun accountCard(account: DgoAccount, refreshing: Boolean, justRefreshed: Boolean, onRefresh: () -> Unit) {
        Card(Modifier.fillMaxWidth()) {
            Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(account.name ?: account.id)
                    account.email?.let { Text(it) }
                    Text("Canales: ${account.enabledCount}/${account.authorizedCount}")
                    if (account.lastRefreshOk == false) Text(account.lastRefreshError ?: "Refresh fallido")
                }
                if (refreshing) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                else TextButton(onRefresh) { Text(if (justRefreshed) "✓ Refrescar" else "Refrescar") }
            }
        }
    }
}
