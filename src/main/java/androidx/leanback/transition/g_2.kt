/*
 * Binds a view animation to horizontal translation, and its companion holds a set of static
 * helpers that do not depend on one another. The main shared contract is a tagged binary format:
 * writeDataEntry and readDataValue use the same type tags 0 to 14, and toByteArray writes a header
 * and an entry count before calling writeDataEntry for each entry. The View-based builders
 * (createDialog, createButton, createButtonRow, createTitleView) size everything through dpToPx,
 * so their content can be composed into one dialog root. The composables, duration encoders,
 * string checks and resource resolvers are independent, single-call utilities.
 */
package androidx.leanback.transition

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.Property
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Stop
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.leanback.widget.V_2
import com.branodor.core.network.api.dto.recompensas.RecompensasEstadoDto
import com.branodor.core.ui.theme.Accent
import com.branodor.core.ui.theme.BorderColor
import com.branodor.core.ui.theme.Success
import com.branodor.core.ui.theme.TextPrimary
import com.branodor.core.ui.theme.TextSecondary
import com.branodor.features.offline.data.model.DownloadModel
import com.branodor.features.offline.data.model.DownloadState
import d9.o_2
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.UUID
import app.player.ui.PlayerState
import plan.RecompensasState
import X0.d0_2
import androidx.compose.ui.graphics.Color as ComposeColor

// ─── Helpers ──────────────────────────────────────────────────────────────────
abstract class g_2 : f_2 {
    /**
     * The property returned here and the value read in c both refer to translationX, so an
     * animation that starts from c(view) and animates a() begins where the view already is.
     */
    override fun a(): Property<View, Float> = View.TRANSLATION_X

    override fun c(view: View): Float = view.translationX

    companion object {
        @JvmField
        var instance: androidx.compose.ui.graphics.vector.ImageVector? = null

        const val zeroValueB = 0
        const val zeroValueC = 0
        const val zeroValueD = 0
        const val zeroValueE = 0
        const val zeroValueF = 0

        @JvmStatic
        fun writeDataEntry(stream: DataOutputStream, key: String, value: Any?) {
            // Writes a one-byte type tag, then the payload, then the key. A reader must therefore
            // take the tag, then the value, and only then the key. For example, an Int 7 under key
            // "n" produces tag 3, four bytes for 7, then "n" in modified UTF-8.
            when (value) {
                null       -> stream.writeByte(0)
                is Boolean -> { stream.writeByte(1); stream.writeBoolean(value) }
                is Byte    -> { stream.writeByte(2); stream.writeByte(value.toInt()) }
                is Int     -> { stream.writeByte(3); stream.writeInt(value) }
                is Long    -> { stream.writeByte(4); stream.writeLong(value) }
                is Float   -> { stream.writeByte(5); stream.writeFloat(value) }
                is Double  -> { stream.writeByte(6); stream.writeDouble(value) }
                is String  -> { stream.writeByte(7); stream.writeUTF(value) }
                is Array<*> -> {
                    // Only boxed object arrays of these seven element types are accepted; any
                    // other array class is rejected before anything is written for it.
                    val variant = when (value::class) {
                        Array<Boolean>::class -> 8; Array<Byte>::class -> 9; Array<Int>::class -> 10
                        Array<Long>::class    -> 11; Array<Float>::class -> 12; Array<Double>::class -> 13
                        Array<String>::class  -> 14
                        else -> throw IllegalArgumentException("Unsupported value type ${value::class.qualifiedName}")
                    }
                    // The element count comes before the elements, so readDataValue can size its
                    // array before it reads them.
                    stream.writeByte(variant); stream.writeInt(value.size)
                    // A null element cannot be stored, so it is written as the type's default
                    // value (false, 0, 0L, 0F or 0.0). It is read back as that default and not as
                    // null.
                    for (element in value) {
                        when (variant) {
                            8  -> stream.writeBoolean(element   as? Boolean ?: false)
                            9  -> stream.writeByte   ((element  as? Byte)?.toInt() ?: 0)
                            10 -> stream.writeInt    (element   as? Int     ?: 0)
                            11 -> stream.writeLong   (element   as? Long    ?: 0L)
                            12 -> stream.writeFloat  (element   as? Float   ?: 0F)
                            13 -> stream.writeDouble (element   as? Double  ?: 0.0)
                            // Marcador que representa un String nulo dentro del arreglo
                            14 -> stream.writeUTF    (element   as? String  ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                        }
                    }
                }
                else -> throw IllegalArgumentException("Unsupported value type ${value::class.simpleName}")
            }
            // The key is written last for every tag, including tag 0 (null), whose payload is
            // empty.
            stream.writeUTF(key)
        }

        @JvmStatic
        fun toDuration(value: Long, unit: w9.c_2): Long {
            // Computes the largest magnitude that still takes the nanosecond path, expressed in
            // the caller's unit.
            val maxNsInUnit = h_2.l(4611686018426999999L, w9.c_2.NANOSECONDS, unit)
            // Inside that bound, the converted count is shifted left by one, so the low bit is 0.
            // For example, if 5 in the given unit converts to 5000, the result is 10000.
            if (-maxNsInUnit <= value && value <= maxNsInUnit) {
                return h_2.l(value, unit, w9.c_2.NANOSECONDS) shl 1
            }
            // Outside the bound, the value is converted, clamped to plus or minus
            // 4611686018427387903, and passed to encodeDuration. That function sets the low bit to
            // 1, so the two paths can be told apart by that bit.
            return encodeDuration(
                c_2.o(h_2.k(value, unit, w9.c_2.MILLISECONDS), -4611686018427387903L, 4611686018427387903L)
            )
        }

        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            // Presizing the builder to the input length is enough, because each character maps to
            // exactly one output character.
            val builder = StringBuilder(s.length)
            for (i in 0 until s.length) {
                var c = s[i]
                // Only A to Z are changed; accented letters and other non-ASCII characters are
                // copied unchanged. This makes the output independent of the locale: "ÄBc" becomes
                // "Äbc".
                if (c in 'A'..'Z') c = Character.toLowerCase(c)
                builder.append(c)
            }
            return builder.toString()
        }

        @JvmStatic
        fun reportSize(size: Long, label: String) {
            // The call is skipped entirely below API 29 (Q), so the size is not reported on older
            // devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                d0_2.i(size, label)
            }
        }

        /**
         * Helper: botón pill.
         */
        @JvmStatic
        fun createButton(context: Context, label: String, onClick: () -> Unit): TextView {
            // Two separate drawables are built so that focus can swap the background without
            // mutating one shared instance. Both use the same 22 dp corner radius, which keeps the
            // pill shape identical in either state.
            val bgNormal  = GradientDrawable().apply {
                shape        = GradientDrawable.RECTANGLE
                cornerRadius = dpToPx(22, context).toFloat()
                setColor(0xFF2A2A4E.toInt())
            }
            val bgFocused = GradientDrawable().apply {
                shape        = GradientDrawable.RECTANGLE
                cornerRadius = dpToPx(22, context).toFloat()
                setColor(0xFFE50914.toInt())
            }

            return TextView(context).apply {
                text      = label
                setTextColor(Color.WHITE)
                textSize  = 14f
                typeface  = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                gravity   = Gravity.CENTER
                isFocusable      = true
                isClickable      = true
                // The minimum width of 120 dp keeps short labels from producing narrow pills.
                // maxLines and isSingleLine hold long labels to one line.
                minWidth         = dpToPx(120, context)
                maxLines         = 1
                isSingleLine     = true
                background       = bgNormal
                setPadding(
                    dpToPx(24, context), dpToPx(10, context),
                    dpToPx(24, context), dpToPx(10, context),
                )

                // Focus alone drives the background swap, so the highlighted look follows keyboard
                // or remote focus, not touch presses.
                onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    v.background = if (hasFocus) bgFocused else bgNormal
                }
                // The listener ignores the clicked view and just runs the caller's callback.
                setOnClickListener { onClick() }
            }
        }

        @JvmStatic
        fun createDialog(context: Context): Pair<Dialog, LinearLayout> {
            // The returned root is where callers add their title, text and button rows. The dialog
            // shows this layout directly as its content.
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity     = Gravity.CENTER_HORIZONTAL
                background  = GradientDrawable().apply {
                    shape        = GradientDrawable.RECTANGLE
                    cornerRadius = dpToPx(20, context).toFloat()
                    setColor(0xFF141420.toInt())
                    setStroke(dpToPx(1, context), 0xFF2A2A4E.toInt())
                }
                setPadding(
                    dpToPx(36, context),
                    dpToPx(26, context),
                    dpToPx(36, context),
                    dpToPx(26, context),
                )
            }
            val dialog = Dialog(context).apply {
                setContentView(root)
                // A transparent window background lets the root's rounded 20 dp corners and 1 dp
                // stroke show, instead of a rectangular window frame behind them.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // ▸ Oscurecer el fondo detrás del diálogo
                window?.setDimAmount(0.75f)
            }
            return Pair(dialog, root)
        }

        @JvmStatic
        fun createButtonRow(
            context: Context,
            vararg buttons: TextView,
        ): LinearLayout {
            // Buttons are laid out left to right and centered. Each keeps its own size, because it
            // is added without weights.
            return LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity     = Gravity.CENTER
                // A fixed spacer 14 dp wide and 1 px high goes before every button except the
                // first. Three buttons therefore give five children: button, spacer, button,
                // spacer, button.
                buttons.forEachIndexed { i, btn ->
                    if (i > 0) addView(
                        View(context),
                        LinearLayout.LayoutParams(dpToPx(14, context), 1),
                    )
                    addView(btn)
                }
            }
        }

        /**
         * Helper: título.
         */
        @JvmStatic
        fun createTitleView(context: Context, text: String): TextView =
            TextView(context).apply {
                // this.text is needed because the parameter named text shadows the TextView
                // property inside apply.
                this.text  = text
                setTextColor(Color.WHITE)
                textSize   = 18f
                typeface   = Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                gravity    = Gravity.CENTER
            }

        @Composable
        @JvmStatic
        fun DownloadItemCard(
            download: DownloadModel,
            onCancel: () -> Unit,
            onDelete: () -> Unit,
            onOpen: (() -> Unit)? = null,
            file: File? = null,
            modifier: Modifier = Modifier,
        ) {
            // Renders one download row. The state chooses which status line and which action
            // buttons appear; only delete is always shown.
            Card(
                modifier = modifier.fillMaxWidth(),
            ) {
                // The whole card becomes tappable only when the download is COMPLETED and onOpen
                // is given. The ripple is turned off by passing a null indication.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 96.dp)
                        .padding(12.dp,)
                        .then(
                            if (download.state == DownloadState.COMPLETED && onOpen != null)
                                Modifier.clickable(
                                    indication        = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                ) { onOpen() }
                            else Modifier
                        ),
                ) {
                    Row(
                        modifier              = Modifier.fillMaxWidth(),
                        verticalAlignment     = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // ── Área principal (texto + indicadores) ──────────────────
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            Text(
                                text       = download.titulo,
                                color      = TextPrimary,
                                fontSize   = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                maxLines   = 2,
                                overflow   = TextOverflow.Ellipsis,
                                lineHeight = 18.sp,
                            )
                            // A non-blank quality gives a line such as "720p · MP4". A blank
                            // quality gives only the format label in upper case.
                            Text(
                                text     = if (download.calidad.isNotBlank()) "${download.calidad} · ${download.formatoLabel}"
                                else download.formatoLabel.uppercase(),
                                color    = TextSecondary,
                                fontSize = 11.sp,
                            )
                            Spacer(Modifier.height(4.dp))
                            // States other than DOWNLOADING, ERROR and COMPLETED add nothing below
                            // the spacer.
                            when (download.state) {
                                DownloadState.DOWNLOADING -> {
                                    // progreso is treated as a 0 to 100 percentage and scaled to
                                    // the indicator's 0 to 1 range, so 45 becomes 0.45.
                                    LinearProgressIndicator(
                                        progress   = { download.progreso / 100f },
                                        modifier   = Modifier.fillMaxWidth().height(3.dp).clip(RoundedCornerShape(2.dp)),
                                        color      = Accent,
                                        trackColor = BorderColor,
                                    )

                                    Text(
                                        text     = "Procesando… ${download.progreso}%",
                                        color    = TextSecondary,
                                        fontSize = 11.sp
                                    )
                                }
                                DownloadState.ERROR -> {
                                    // A null error message is replaced with a generic text so that
                                    // the row is never empty in the ERROR state.
                                    Text(
                                        text       = download.error ?: "Error desconocido",
                                        color      = ComposeColor(0xFFEF4444),
                                        fontSize   = 11.sp,
                                        fontWeight = FontWeight.Medium,
                                        maxLines   = 3,
                                        overflow   = TextOverflow.Ellipsis,
                                        lineHeight = 16.sp,
                                    )
                                }
                                DownloadState.COMPLETED -> {
                                    Text("Completado", color = Success, fontSize = 11.sp)
                                }
                                else -> {}
                            }
                        }

                        // ── Botones de acción ─────────────────────────────────────
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment     = Alignment.CenterVertically,
                        ) {
                            // Cancel is offered only while downloading. The separate open button
                            // matches the condition of the card-wide click.
                            if (download.state == DownloadState.DOWNLOADING) {
                                IconButton(onClick = onCancel, modifier = Modifier.size(34.dp)) {
                                    Icon(Icons.Rounded.Stop, contentDescription = "Cancelar", tint = TextSecondary, modifier = Modifier.size(18.dp))
                                }
                            }
                            if (download.state == DownloadState.COMPLETED && onOpen != null) {
                                IconButton(onClick = onOpen, modifier = Modifier.size(34.dp)) {
                                    Icon(Icons.Rounded.PlayArrow, contentDescription = "Abrir", tint = Accent, modifier = Modifier.size(18.dp))
                                }
                            }
                            // Delete is shown for every state.
                            IconButton(onClick = onDelete, modifier = Modifier.size(34.dp)) {
                                Icon(Icons.Rounded.Delete, contentDescription = "Eliminar", tint = TextSecondary, modifier = Modifier.size(18.dp))
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // toRawBits keeps the exact IEEE bit pattern, so NaN payloads and negative zero
            // survive packing.
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            // The mask keeps the sign extension of val2 out of the upper half. For -0f, the raw
            // bits become 0xFFFFFFFF80000000 as a Long, and the mask reduces them to 0x80000000.
            // packFloats(1f, 0f) gives 0x3F80000000000000.
            return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
        }

        @Composable
        @JvmStatic
        fun LiveIndicator(modifier: Modifier = Modifier) {
            // The outer 16 dp padding is applied before the background, so it acts as a margin.
            // The inner 8 by 4 dp padding sits inside the red pill, around the text.
            Box(
                modifier = modifier
                    .padding(16.dp)
                    .background(ComposeColor(0xFFE50914), RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
            ) {
                Text(text = "● EN VIVO", color = ComposeColor.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }

        @JvmStatic
        fun withDefaults(state: PlayerState): PlayerState {
            // copy keeps every field not listed, and all chapter, quality, playback, ad, media,
            // bookmark, background, export, size and live fields are reset. Note that error is set
            // to an empty string here, not null.
            return state.copy(
                chapters = emptyList(),
                currentChapterIndex = -1,
                availableQualities = emptyList(),
                selectedQuality = 0,
                isPlaying = false,
                error = "",
                isAdPlaying = false,
                currentMediaId = null,
                video = null,
                isBookmarked = false,
                isInBackground = false,
                canExportDash = false,
                videoHeight = 0,
                isLive = false,
            )
        }

        @JvmStatic
        fun capitalize(s: String): String {
            // Only a leading ASCII a to z is upper-cased. "élan" and "Hello" come back unchanged,
            // and "abc" becomes "Abc".
            if (s.isEmpty()) return s
            val first = s[0]
            if (first !in 'a'..'z') return s
            return first.uppercaseChar().toString() + s.substring(1)
        }

        @JvmStatic
        fun checkNonNegative(value: Long, name: String) {
            // require throws IllegalArgumentException with, for example, the message "offset (-3)
            // must be >= 0". Zero passes.
            require(value >= 0) { "$name ($value) must be >= 0" }
        }

        @JvmStatic
        fun requireExactRounding(condition: Boolean) {
            // Callers pass whether their value was exactly representable; false is reported as an
            // ArithmeticException.
            if (!condition)
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
        }

        @JvmStatic
        fun toCode(value: Int): Int {
            androidx.recyclerview.widget.d_2.t(value, "<this>")
            // Maps the ordinal returned by A1.j_2.b to a code: 0 gives 3, while 1 and 2 map to
            // themselves. Any other result throws.
            return when (A1.j_2.b(value)) {
                0 -> 3
                1 -> 1
                2 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun combineElements(debugName: String, elements: List<o_2>): o_2 {
            // Builds a flat list in which nested combinations never appear as elements, so
            // combining a combination adds its parts and not the wrapper.
            val flattened = t9.f_2<o_2>()
            for (element in elements) {
                // d9.n_2.b entries are dropped, so a list made only of them collapses to d9.n_2.b.
                if (element === d9.n_2.b) continue
                if (element is d9.a_2) {
                    // Aplana los elementos ya combinados
                    flattened.addAll(element.c)
                } else {
                    flattened.add(element)
                }
            }
            // The result avoids needless wrapping. An empty list gives d9.n_2.b, a single element
            // is returned as is, and only two or more are wrapped in a new d9.a_2 with debugName.
            return when (flattened.size) {
                0 -> d9.n_2.b
                1 -> flattened[0]
                else -> d9.a_2(debugName, flattened.toTypedArray())
            }
        }

        /**
         * The product is truncated, not rounded. For example, 22 dp at density 2.625 is 57.75,
         * which becomes 57 px.
         */
        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int =
            (dp * context.resources.displayMetrics.density).toInt()

        /**
         * Formatea duración en milisegundos a texto legible.
         * Ej: 90_000 → "2 min" · 3_600_000 → "1 h 0 min" · 5_400_000 → "1 h 30 min"
         */
        @JvmStatic
        fun formatDuration(ms: Long): String {
            // Negative input is clamped to 0 and shown as "0 s". Below 60 seconds, the exact
            // seconds are shown, for example 45_000 gives "45 s".
            val totalSec = (ms / 1000).coerceAtLeast(0)
            // Adding 30 seconds before the integer division rounds to the nearest minute. For
            // example, 3_570_000 ms is 3570 s, which gives (3570 + 30) / 60 = 60, and so "1 h 0
            // min".
            val totalMin = (totalSec + 30) / 60          // redondeo al minuto ~
            return when {
                totalSec < 60 -> "$totalSec s"
                totalMin < 60 -> "$totalMin min"
                else          -> {
                    val h = totalMin / 60; val m = totalMin % 60
                    "$h h $m min"
                }
            }
        }

        @JvmStatic
        fun encodeDuration(millis: Long): Long = (millis shl 1) + 1

        // ===== FUNCIONES AUXILIARES =====
        @JvmStatic
        fun getRewardsLabel(state: RecompensasState): String? {
            // Returns null, meaning no label, when there is no state or rewards are not available.
            // Otherwise, the label depends on whether the user has joined: it either invites them
            // to join or shows the balance in soles and in points.
            val estado: RecompensasEstadoDto = state.estado ?: return null
            if (!estado.disponible) return null
            return if (!estado.unido)
                "🎁 Únete y gana"
            else
                "⭐ S/ ${estado.saldoSoles} · ${estado.saldo} pts"
        }

        @JvmStatic
        fun readDataValue(stream: DataInputStream, valueType: Byte): Serializable? {
            // The tag must already have been read by the caller, and it uses writeDataEntry's
            // numbering. The key that follows the value is not consumed here.
            return when (valueType.toInt()) {
                0    -> null
                1    -> stream.readBoolean()
                2    -> stream.readByte()
                3    -> stream.readInt()
                4    -> stream.readLong()
                5    -> stream.readFloat()
                6    -> stream.readDouble()
                7    -> stream.readUTF()
                // Each array tag first reads the Int count written before the elements. The
                // elements come back as boxed arrays of that type.
                8    -> Array(stream.readInt()) { stream.readBoolean() }
                9    -> Array(stream.readInt()) { stream.readByte() }
                10   -> Array(stream.readInt()) { stream.readInt() }
                11   -> Array(stream.readInt()) { stream.readLong() }
                12   -> Array(stream.readInt()) { stream.readFloat() }
                13   -> Array(stream.readInt()) { stream.readDouble() }
                14   -> Array<String?>(stream.readInt()) {
                    val s = stream.readUTF()
                    // The fixed marker string written for null String elements is turned back into
                    // null. This makes tag 14 the only array tag that round-trips nulls.
                    if (s == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else s
                }
                else -> throw IllegalStateException("Unsupported type $valueType")
            }
        }

        /**
         * Resuelve un ColorStateList que puede referenciar un drawable/color
         * XML selector en un [TypedArray].
         */
        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            typedArray: TypedArray,
            i: Int,
        ): ColorStateList? {
            // A resource reference is tried first through O9.d_2.t. getResourceId returns the
            // default 0 when the attribute is not a reference, so inline values go straight to the
            // TypedArray fallback.
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val colorStateList = O9.d_2.t(resourceId, context)
                    if (colorStateList != null) return colorStateList
                }
            }
            return typedArray.getColorStateList(i)
        }

        @JvmStatic
        fun resolveColorStateListFromAttrs(
            context: Context,
            attributes: b2.b_2,
            i: Int,
        ): ColorStateList? {
            // Applies the same reference-first rule, but reads from the TypedArray held in
            // attributes.r and falls back to attributes.c(i) instead.
            val typedArray = attributes.r as TypedArray
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    val colorStateList = O9.d_2.t(resourceId, context)
                    if (colorStateList != null) return colorStateList
                }
            }
            return attributes.c(i)
        }

        @JvmStatic
        fun resolveDrawable(
            context: Context,
            typedArray: TypedArray,
            i: Int,
        ): Drawable? {
            if (typedArray.hasValue(i)) {
                val resourceId = typedArray.getResourceId(i, 0)
                if (resourceId != 0) {
                    // A referenced resource is loaded through AppCompatResources. If that yields
                    // null, or the attribute holds no reference, the TypedArray's own getDrawable
                    // is used.
                    val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId)
                    if (drawable != null) return drawable
                }
            }
            return typedArray.getDrawable(i)
        }

        /**
         * Keeps the 5 bits starting at offset. For example, 108 shifted right by 2 is 27, and 27
         * and 31 gives 27.
         */
        @JvmStatic
        fun extractBits(value: Int, offset: Int): Int = (value shr offset) and 31

        @JvmStatic
        fun isLargeFont(context: Context): Boolean {
            val fontScale = context.getResources().getConfiguration().fontScale
            // A font scale of 1.3 or more counts as large, so the default 1.0 and 1.15 do not
            // qualify.
            return fontScale >= 1.3f
        }

        @JvmStatic
        fun isUpperCaseAt(index: Int, string: String): Boolean {
            // index must be inside the string, or indexing throws. Only ASCII capitals count, so
            // "É" returns false.
            val c = string[index]
            return c in 'A'..'Z'
        }

        @Composable
        @JvmStatic
        fun <I, O> rememberActivityResultLauncher(
            contract: ActivityResultContract<I, O>,
            onResult: (O) -> Unit
        ): ManagedActivityResultLauncher<I, O> {
            rememberUpdatedState(contract)
            // The callback is held as updated state, so results go to the latest onResult without
            // registering again when the lambda changes.
            val currentOnResult = rememberUpdatedState(onResult)
            // rememberSaveable keeps the same registry key across recreation, so a result
            // delivered after recreation reaches the newly registered callback.
            val key = rememberSaveable { UUID.randomUUID().toString() }
            val activityResultRegistryOwner = LocalActivityResultRegistryOwner.current
                ?: throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
            val activityResultRegistry = activityResultRegistryOwner.activityResultRegistry
            // Both holders are remembered, so the launcher returned to callers stays the same
            // object while the inner registration is replaced.
            val realLauncher = remember { ActivityResultLauncherHolder<I>() }
            val returnedLauncher = remember { ManagedActivityResultLauncher<I, O>(realLauncher) }
            // The launcher re-registers whenever the registry, key or contract changes, and
            // unregisters when it leaves composition. It must not be launched after disposal.
            DisposableEffect(activityResultRegistry, key, contract) {
                realLauncher.launcher = activityResultRegistry.register(key, contract) { currentOnResult.value(it) }
                onDispose { realLauncher.unregister() }
            }
            return returnedLauncher
        }

        @JvmStatic
        fun mergeGroups(
            g_: z3.g_2?,
            strArr: Array<String>?,
            map: Map<String, z3.g_2>,
        ): z3.g_2? {
            // With no existing group, a single name returns the mapped group itself, which may be
            // null. Two or more names build a fresh group from every mapped entry. A null or empty
            // array returns null.
            if (g_ == null) {
                if (strArr != null && strArr.size == 1) return map[strArr[0]]
                if (strArr != null && strArr.size > 1) {
                    val merged = z3.g_2()
                    for (str in strArr) merged.a(map[str])
                    return merged
                }
            } else {
                // With an existing group, every mapped entry, including missing ones looked up as
                // null, is passed to g_.a. The same group is returned after being changed in
                // place.
                if (strArr != null && strArr.size == 1) {
                    g_.a(map[strArr[0]])
                } else if (strArr != null && strArr.size > 1) {
                    for (str in strArr) {
                        g_.a(map[str])
                    }
                }
            }
            return g_
        }

        /**
         * Serializa [data] a byte[]; ante un error de E/S devuelve un arreglo vacío.
         */
        @JvmStatic
        fun toByteArray(data: androidx.work.Data): ByteArray {
            return try {
                val outputStream = ByteArrayOutputStream()
                DataOutputStream(outputStream).use { objectOutputStream ->
                    objectOutputStream.writeShort(-21521)
                    objectOutputStream.writeShort(1)
                    val values = data.a
                    objectOutputStream.writeInt(values.size)
                    for ((key, value) in values) {
                        // Keys are cast to String; each entry is written in writeDataEntry's tag,
                        // value, key order.
                        writeDataEntry(objectOutputStream, key as String, value)
                    }
                    objectOutputStream.flush()
                    // The limit is checked only after the whole payload has been written.
                    // Exceeding 10240 bytes throws IllegalStateException, which the IOException
                    // catch below does not handle, so it reaches the caller.
                    check(objectOutputStream.size() <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
                    outputStream.toByteArray()
                }
            } catch (e: IOException) {
                androidx.work.Logger.get().error(l4.k.a, "Error in Data#toByteArray: ", e)
                // On an I/O failure, the error is logged and an empty array is returned instead of
                // throwing, so callers must be ready for zero-length output.
                ByteArray(0)
            }
        }
    }
}
