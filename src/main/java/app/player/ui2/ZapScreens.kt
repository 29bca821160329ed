/*
 * Builds the Compose views of a channel-zapping overlay. The first is a side panel that shows
 * category chips above a subcategory list, a two-column card grid or a numbered row list. The
 * second is a full section screen with a header, tabs, a free-only filter and a card grid. The
 * rest are small pieces: a current-channel tile, a typed-number display, a keypad and remote
 * buttons. Channels arrive as a list of CanalZap, and every pick is reported back as an index into
 * that list, so the caller owns the selected index and the category key. These views keep only
 * short-lived UI state: focus flags, the free filter and dialog visibility. Focus reaches the
 * selected row through an optional FocusRequester, and scroll positions come from the selection's
 * position minus two.
 */
package app.player.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.branodor.features.player.data.model.CanalZap
import com.branodor.features.player.data.model.CategoriaZap
import app.chips.GratisToggles.Toggle
import app.chips.CategoryColors.gradientsFor
import app.chips.CategoryColors.gradientAt
import android.support.v4.media.session.UiHelpers.ChooserDialog

/** Color "en vivo" usado por las tarjetas, los chips y el keypad. */
val liveColor = Color(0xFFE50914)

/** Degradado dorado del borde y del texto del badge de resolución. */
val gradientBrush = Brush.linearGradient(
        listOf(
            Color(0xFF8A6A1F),
            Color(0xFFF7E08A),
            Color(0xFFB8892E),
            Color(0xFFFFF4C2),
            Color(0xFF9C7424),
        ),
    )

/**
 * Categorías por defecto del panel de canales: "TV en Vivo" y "Favoritos".
 */
val defaultCategories = listOf(
    Pair("envivo", "TV en Vivo"),
    Pair("favoritos", "Favoritos"),
)

/**
 * Fila de lista (subcategoría). Fondo rojizo translúcido con foco, gris translúcido
 * si está seleccionada, y un punto rojo al final cuando está seleccionada.
 */
@Composable
fun ChannelChip(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
) {
    // The same interaction source is handed to clickable below, so its focus state tracks this
    // row, and collectIsFocusedAsState recomposes the row whenever focus enters or leaves.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Focus takes precedence over selection: a focused row gets the focus tint even when it is
    // also selected, and only an unfocused selected row shows the grey tint.
    val container = if (focused) Color(0x33E50914) else
        if (selected) Color(0x1FFFFFFF) else Color.Transparent
    val base = Modifier.fillMaxWidth()
    // The requester is attached only when one is passed; ChannelGrid passes it to the selected
    // subcategory row alone, so requestFocus lands on that row.
    val withFocus = base.then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
    // focusRequester comes before clickable so it targets the clickable's focus node, and
    // background comes before padding so the tint also covers the padded area.
    Row(
        modifier = withFocus
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .background(container)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the name all width left over, so a long name ellipsizes instead of
        // pushing the selection dot out of the row.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = if (!focused && !selected) Color(0xCCFFFFFF) else Color.White,
            fontSize = 18.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The trailing dot and its spacer exist only for the selected row, so unselected names can
        // use the full width.
        if (selected) {
            Spacer(Modifier.width(10.dp))
            Text(text = "\u25cf", color = liveColor, fontSize = 14.sp)
        }
    }
}

/**
 * Tarjeta de canal de la grilla: logo 16:9 (borde rojo si está seleccionada), marca
 * GRATIS / PREMIUM y número rojo + nombre.
 */
@Composable
fun ChannelCard(
    number: Int?,
    name: String,
    logoUrl: String?,
    selected: Boolean,
    isFree: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before background and border so both follow the 10dp rounded corners, and the
    // whole card is a single click target.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0xFF16161F))
            .border(1.dp, Color(0xFF23233A), RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
    ) {
        // Padding is applied before aspectRatio, so the 16:9 area is computed from the width left
        // after the 8dp inset; a 160dp card gives a 144dp by 81dp logo area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(6.dp))
                .background(Color(0xFF1A1A2E))
                .then(if (selected) Modifier.border(2.dp, liveColor, RoundedCornerShape(6.dp)) else Modifier),
        ) {
            // Crop fills the whole 16:9 area, so logos with another ratio have their edges cut
            // rather than being letterboxed.
            AsyncImage(
                model = logoUrl,
                contentDescription = name,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Two-stop gradient colors picked by isFree; the badge text just below switches between
        // GRATIS and PREMIUM on the same flag.
        val badgeColors = if (isFree) {
            listOf(Color(0xFF34D399), Color(0xFF059669))
        } else {
            listOf(Color(0xFFF5C542), Color(0xFF8A5A00))
        }
        Text(
            text = if (isFree) "GRATIS" else "PREMIUM",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(Brush.linearGradient(badgeColors))
                .padding(vertical = 3.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp,
            textAlign = TextAlign.Center,
        )
        // The number is added as a bold span in the live color followed by two spaces, then the
        // plain name; number 7 with "Noticias" reads "7  Noticias", and a null number leaves only
        // the name.
        Text(
            text = buildAnnotatedString {
                if (number != null) {
                    withStyle(SpanStyle(color = liveColor, fontWeight = FontWeight.Bold)) {
                        append("$number  ")
                    }
                }
                append(name)
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 5.dp),
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Tarjeta del canal actual: número grande rojo, nombre, "EN VIVO" y el badge de
 * resolución ([ResolutionBadge], que no se dibuja si [resolucion] está vacía).
 */
@Composable
fun SectionTile(
    number: Int?,
    nombre: String,
    modifier: Modifier,
    resolucion: String = "",
) {
    // The background takes the rounded shape directly and padding follows it, so the dark fill
    // covers the padded area.
    Row(
        modifier = modifier
            .background(Color(0xE60A0A0F), RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The number and its 12dp spacer are both skipped when number is null, so the name moves
        // to the left edge.
        if (number != null) {
            Text(
                text = number.toString(),
                color = liveColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.width(12.dp))
        }
        Column {
            Text(
                text = nombre,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "EN VIVO",
                    color = Color(0x99FFFFFF),
                    fontSize = 10.sp,
                    letterSpacing = 1.sp,
                )
                // ResolutionBadge returns without drawing on an empty string, so with the default
                // "" only "EN VIVO" remains in this row.
                ResolutionBadge(resolucion = resolucion)
            }
        }
    }
}

/**
 * Panel lateral de canales: chips de categorías arriba (más un chip "Categorías" que
 * abre la lista de subcategorías), botón ✕ opcional, y debajo la lista de
 * subcategorías, la grilla de canales o la lista de canales. Tocar fuera del panel
 * llama a [onDismiss].
 */
@Composable
fun ChannelGrid(
    channels: List<CanalZap>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester? = null,
    selectedCategory: String,
    onCategorySelect: (String) -> Unit,
    categories: List<Pair<String, String>> = defaultCategories,
    onCategoriesFocusChanged: (Boolean) -> Unit = {},
    showClose: Boolean = false,
    onActivity: () -> Unit = {},
    grid: Boolean = false,
    subcategories: List<Pair<String, String>> = emptyList(),
    showSubcategories: Boolean = false,
    onShowSubcategories: (Boolean) -> Unit = {},
) {
    // The list opens with the selected row two rows below the top, clamped at zero; selectedIndex
    // 10 starts at item 8, and indices 0 and 1 start at the top. This value is read only when the
    // state is first created.
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = maxOf(selectedIndex - 2, 0))
    // Foco de cada chip de la fila superior, por clave.
    val chipFocus = remember { mutableStateMapOf<String, Boolean>() }
    // True when any chip in the top row has focus, including the categories chip, which records
    // itself under the key "categorias".
    val chipsFocused = chipFocus.values.any { it }
    // A LaunchedEffect keyed on a Boolean runs on entry and again each time the value flips, so
    // the caller hears every change of the aggregate chip focus.
    LaunchedEffect(chipsFocused) { onCategoriesFocusChanged(chipsFocused) }
    // Runs on entry and whenever the subcategory list opens or closes. It re-requests focus so
    // focus moves to whichever row holds the requester in the new content.
    LaunchedEffect(showSubcategories) { focusRequester?.requestFocus() }
    // When the channel list changes, the list scrolls back near the selection and refocuses it.
    // This is skipped while a chip has focus, which leaves focus in the chip row; chipsFocused is
    // read as it was when the effect launched.
    LaunchedEffect(channels) {
        if (!chipsFocused) {
            listState.scrollToItem(maxOf(selectedIndex - 2, 0))
            focusRequester?.requestFocus()
        }
    }
    // Keyed on the scrolling flag, so onActivity fires once on entry and again when each scroll
    // starts and when it ends.
    LaunchedEffect(listState.isScrollInProgress) { onActivity() }

    // The panel is 75% of the screen width, capped at 360dp; a 400dp screen gives 300dp and a
    // 640dp screen gives 360dp.
    val panelWidth = minOf((LocalConfiguration.current.screenWidthDp * 0.75f).dp, 360.dp)
    // The row splits into the fixed-width panel and a weighted tap area to its right, which
    // dismisses the panel.
    Row(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 14.dp, bottom = 104.dp)
                .width(panelWidth)
                .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 14.dp, bottomEnd = 14.dp, bottomStart = 0.dp))
                .background(Brush.horizontalGradient(listOf(Color(0xF00A0A0F), Color(0xC00A0A0F)))),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp, top = 14.dp, end = 10.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted chip row scrolls horizontally, so the optional close button keeps
                // its place at the end however many chips there are.
                Row(
                    modifier = Modifier.weight(1f).horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Each chip writes its focus into chipFocus under its own key, and a click
                    // reports activity before passing the key to onCategorySelect.
                    categories.forEach { (key, label) ->
                        CategoryChip(
                            name = label,
                            selected = key == selectedCategory,
                            onClick = {
                                onActivity()
                                onCategorySelect(key)
                            },
                            onFocusChanged = { focused -> chipFocus[key] = focused },
                        )
                    }
                    // The categories chip appears only when there are subcategories. Its label
                    // becomes the name of the selected subcategory when selectedCategory matches
                    // one of them. It is highlighted when a subcategory is active or the list is
                    // open, and a click toggles the list.
                    if (subcategories.isNotEmpty()) {
                        val current = subcategories.firstOrNull { it.first == selectedCategory }
                        CategoryChip(
                            name = current?.second ?: "Categor\u00edas",
                            selected = current != null || showSubcategories,
                            onClick = {
                                onActivity()
                                onShowSubcategories(!showSubcategories)
                            },
                            onFocusChanged = { focused -> chipFocus["categorias"] = focused },
                        )
                    }
                }
                // The close button is optional and calls the same onDismiss as a tap outside the
                // panel.
                if (showClose) {
                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(RoundedCornerShape(50))
                            .background(Color(0x33FFFFFF))
                            .clickable(onClick = onDismiss),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = "\u2715",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            // The subcategory list takes precedence over the grid flag; the numbered list is shown
            // only when neither applies.
            if (showSubcategories) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // A pick first closes the list and then reports the key. The requester goes on
                    // the row matching selectedCategory, so the focus effect keyed on
                    // showSubcategories lands there; if no row matches, none holds it.
                    items(subcategories) { (key, label) ->
                        ChannelChip(
                            name = label,
                            selected = key == selectedCategory,
                            onClick = {
                                onActivity()
                                onShowSubcategories(false)
                                onCategorySelect(key)
                            },
                            focusRequester = if (key == selectedCategory) focusRequester else null,
                        )
                    }
                }
            } else if (grid) {
                // Grid mode has no listState and gives its cards no focusRequester, so the scroll
                // and refocus effects above act on the list layout instead.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 12.dp, end = 12.dp, bottom = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The index is the position in channels, passed unchanged to onSelect and
                    // compared with selectedIndex for the red border.
                    itemsIndexed(channels) { index, channel ->
                        ChannelCard(
                            number = channel.numero,
                            name = channel.nombre,
                            logoUrl = channel.logoUrl,
                            selected = index == selectedIndex,
                            isFree = channel.gratis,
                            onClick = {
                                onActivity()
                                onSelect(index)
                            },
                        )
                    }
                }
            } else {
                // Only this layout is bound to listState, so the initial offset and the scroll
                // effect on channels change apply here.
                LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                    // Each row gets a fixed 44dp by 28dp logo slot, and premium is the inverse of
                    // the channel's gratis flag.
                    itemsIndexed(channels) { index, channel ->
                        PlayerStatusCard(
                            number = channel.numero,
                            title = channel.nombre,
                            logoUrl = channel.logoUrl,
                            selected = index == selectedIndex,
                            onClick = {
                                onActivity()
                                onSelect(index)
                            },
                            focusRequester = if (index == selectedIndex) focusRequester else null,
                            premium = !channel.gratis,
                            width = 44.dp,
                            height = 28.dp,
                        )
                    }
                }
            }
        }
        // This Box fills the width to the right of the panel, so any tap there dismisses the
        // panel.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable(onClick = onDismiss),
        )
    }
}

/**
 * Número tecleado con las letras separadas por espacios ("1 2 3").
 */
@Composable
fun SpacedLabel(input: String, modifier: Modifier) {
    // Adds a space before every character except the first: "123" becomes "1 2 3", a single digit
    // stays as it is, and an empty input gives empty text inside a box that is still drawn.
    val sb = StringBuilder()
    input.toCharArray().forEachIndexed { i, ch ->
        if (i > 0) sb.append(" ")
        sb.append(ch)
    }
    Box(
        modifier = modifier
            .background(Color(0xCC0A0A0F), RoundedCornerShape(16.dp))
            .padding(horizontal = 32.dp, vertical = 22.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = sb.toString(),
            color = liveColor,
            fontSize = 56.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 4.sp,
        )
    }
}

/** Grilla numérica 1–9 + ✕/0/OK. */
@Composable
fun Keypad(
    onDigit: (Int) -> Unit,
    onOk: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .background(Color(0xF00A0A0F), RoundedCornerShape(16.dp))
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Three rows of three digits, each followed by a 10dp spacer; the last spacer separates
        // 7-8-9 from the bottom row.
        listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9)).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                row.forEach { digit ->
                    KeypadButton(label = digit.toString(), onClick = { onDigit(digit) })
                }
            }
            Spacer(Modifier.height(10.dp))
        }
        // The bottom row is close, zero and OK; only OK uses the accent fill, and zero goes
        // through the same onDigit callback as the other digits.
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            KeypadButton(label = "\u2715", onClick = onClose)
            KeypadButton(label = "0", onClick = { onDigit(0) })
            KeypadButton(label = "OK", onClick = onOk, accent = true)
        }
    }
}

/**
 * Fila de canal de la lista: número, logo, nombre y 👑 si es premium. Fondo rojizo
 * translúcido con foco, gris translúcido si está seleccionada.
 */
@Composable
fun PlayerStatusCard(
    number: Int?,
    title: String,
    logoUrl: String?,
    selected: Boolean,
    onClick: () -> Unit,
    focusRequester: FocusRequester?,
    premium: Boolean,
    width: Dp,
    height: Dp,
) {
    // Uses the same tint rule as ChannelChip: focus takes the focus tint, an unfocused selected
    // row gets grey, and other rows are transparent.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val container = if (focused) Color(0x33E50914) else
        if (selected) Color(0x1FFFFFFF) else Color.Transparent
    // The requester is attached before clickable so it targets the row's focus node, and
    // background comes before padding so the tint covers the padded area.
    val base = Modifier
        .fillMaxWidth()
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .clickable(interactionSource = interaction, indication = null, onClick = onClick)
        .background(container)
        .padding(horizontal = 18.dp, vertical = 12.dp)
    Row(
        modifier = base,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The number sits in a fixed 48dp column and falls back to an em dash when null, so logos
        // and titles line up across rows. It turns the live color when the row is selected or
        // focused.
        Text(
            text = number?.toString() ?: "\u2014",
            modifier = Modifier.width(48.dp),
            color = if (!selected && !focused) Color(0x99FFFFFF) else liveColor,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold,
        )
        // A null or blank URL gets a spacer of the same width and height as the logo, keeping
        // titles aligned with rows that have logos.
        if (!logoUrl.isNullOrBlank()) {
            AsyncImage(
                model = logoUrl,
                contentDescription = null,
                modifier = Modifier.width(width).height(height),
                contentScale = ContentScale.Fit,
            )
        } else {
            Spacer(Modifier.width(width).height(height))
        }
        Spacer(Modifier.width(14.dp))
        // Premium dims the title whatever the focus or selection. Otherwise the title is dimmed
        // only when the row is neither focused nor selected.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = if (premium) Color(0x80FFFFFF) else
                if (!focused && !selected) Color(0xCCFFFFFF) else Color.White,
            fontSize = 18.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The crown is drawn only for premium rows, after a 10dp gap at the end of the row.
        if (premium) {
            Spacer(Modifier.width(10.dp))
            Text(text = "\ud83d\udc51", fontSize = 15.sp)
        }
    }
}

/**
 * Pastilla de resolución (HD/4K/…) con borde y texto en degradado dorado. No dibuja
 * nada si [resolucion] está vacía; [compact] y [highlighted] la agrandan.
 */
@Composable
fun ResolutionBadge(
    resolucion: String,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
    highlighted: Boolean = false,
) {
    // An empty string draws nothing, so callers can pass a missing resolution as "" without a
    // check.
    if (resolucion.length == 0) return
    // Each size table checks highlighted first, so it wins when both flags are set: highlighted
    // gives 6dp corners, a 2dp border and 28sp text; compact gives 4dp, 1.5dp and 15sp; the
    // default gives 3dp, 1dp and 10sp.
    val corner = when {
        highlighted -> 6.dp
        compact -> 4.dp
        else -> 3.dp
    }
    val shape = RoundedCornerShape(corner)
    val borderWidth = when {
        highlighted -> 2.dp
        compact -> 1.5.dp
        else -> 1.dp
    }
    val fontSize = when {
        highlighted -> 28.sp
        compact -> 15.sp
        else -> 10.sp
    }
    val letterSpacing = when {
        highlighted -> 1.5.sp
        compact -> 1.sp
        else -> 0.6.sp
    }
    // The border and the text share gradientBrush; the text gets it through TextStyle(brush), so
    // the same gradient fills the glyphs.
    Box(
        modifier = modifier
            .background(Color(0xCC0A0A0F), shape)
            .border(borderWidth, gradientBrush, shape)
            .padding(
                horizontal = if (highlighted) 14.dp else if (compact) 8.dp else 5.dp,
                vertical = if (highlighted) 4.dp else 1.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = resolucion,
            fontSize = fontSize,
            fontWeight = FontWeight.ExtraBold,
            letterSpacing = letterSpacing,
            maxLines = 1,
            style = TextStyle(brush = gradientBrush),
        )
    }
}


/**
 * Pantalla de sección: cabecera con logo, nombre, número y favorito del canal actual,
 * fila de secciones (con un chip que abre el selector de categorías), filtro de
 * canales gratis y grilla de canales.
 *
 * @param seccion clave de la sección o categoría actual.
 * @param z1 no aplica; ver [isFavorite].
 */
@Composable
fun CategoryScreen(
    channels: List<CanalZap>,
    selectedIndex: Int,
    seccion: String,
    isFavorite: Boolean,
    onSelect: (Int) -> Unit,
    onSeccionSelect: (String) -> Unit,
    onToggleFavorito: () -> Unit,
    onAtras: () -> Unit,
    modifier: Modifier,
    secciones: List<Pair<String, String>>,
    categorias: List<Pair<String, String>>,
    resolucion: String,
) {
    // getOrNull gives null for an index out of range. The header then shows "TV en Vivo" and plain
    // "EN VIVO" and hides the favorite heart.
    val canal = channels.getOrNull(selectedIndex)
    val logoUrl = canal?.logoUrl
    // Both flags are local remember state, so the free filter and the dialog reset when this
    // screen leaves composition.
    var soloGratis by remember { mutableStateOf(false) }
    var showCategories by remember { mutableStateOf(false) }
    // withIndex keeps the original positions, so the filtered grid still reports indices into
    // channels. With [A paid, B free, C free] and the filter on, this gives [(1,B),(2,C)].
    val visibles = remember(channels, soloGratis) {
        channels.withIndex().filter { !soloGratis || it.value.gratis }
    }
    // This is the selection's position inside the visible list, or -1 when the filter hides it or
    // the index is out of range; selectedIndex 2 in the example above gives 1.
    val selectedPosition = visibles.indexOfFirst { it.index == selectedIndex }
    // The initial offset is two items before the selection's visible position, which in a
    // two-column grid is about one row above it; -1 clamps to 0.
    val gridState = rememberLazyGridState(initialFirstVisibleItemIndex = maxOf(selectedPosition - 2, 0))
    // The grid scrolls again when the visible list or the selection changes. A hidden selection
    // skips the scroll and leaves the grid where it was.
    LaunchedEffect(visibles, selectedIndex) {
        if (selectedPosition >= 0) gridState.scrollToItem(maxOf(selectedPosition - 2, 0))
    }

    Column(modifier = modifier.fillMaxSize().background(Color(0xFF0A0A0F))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFF14141B))
                .padding(horizontal = 14.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 38dp logo or an equal-size spacer keeps the title at the same position whether
            // or not a logo exists.
            if (!logoUrl.isNullOrBlank()) {
                AsyncImage(
                    model = logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(38.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Spacer(Modifier.size(38.dp))
            }
            Spacer(Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = canal?.nombre ?: "TV en Vivo",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With a number this reads "CANAL 12  ·  EN VIVO"; without one it is plain "EN
                    // VIVO".
                    Text(
                        text = canal?.numero?.let { "CANAL $it  \u00b7  EN VIVO" } ?: "EN VIVO",
                        color = liveColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    ResolutionBadge(resolucion = resolucion)
                }
            }
            // The heart appears only for an existing channel: filled and in the live color when
            // isFavorite, outlined otherwise. The toggle itself is the caller's job.
            if (canal != null) {
                Text(
                    text = if (isFavorite) "\u2665" else "\u2661",
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .clickable(onClick = onToggleFavorito)
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = if (isFavorite) liveColor else Color(0xB3FFFFFF),
                    fontSize = 20.sp,
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 10.dp, end = 12.dp)
                .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back arrow is the first item in the scrolling tab row, so it scrolls away with
            // the tabs.
            Text(
                text = "\u2039",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFF1B1B24))
                    .clickable(onClick = onAtras)
                    .width(42.dp)
                    .padding(vertical = 6.dp),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // This is -1 when seccion is not one of the category keys.
            val categoryIndex = categorias.indexOfFirst { it.first == seccion }
            // Primera sección, luego el chip de categorías (si hay) y el resto de secciones.
            val tabs = buildList {
                // secciones must be non-empty, since first() throws on an empty list.
                add(secciones.first())
                if (categorias.isNotEmpty()) {
                    // The category tab uses the current seccion as its key, and its label is the
                    // matching category's name or the generic label. With sections a, b, c and any
                    // categories, the tabs are a, category, b, c.
                    add(Pair(seccion, categorias.getOrNull(categoryIndex)?.second ?: "Categor\u00edas  \u25be"))
                }
                addAll(secciones.drop(1))
            }
            // Index 1 is the category tab only when categories exist; without them, index 1 is
            // simply the second section.
            tabs.forEachIndexed { index, (key, label) ->
                val isCategoryTab = categorias.isNotEmpty() && index == 1
                // The category tab is active when seccion is a category key; any other tab is
                // active when its key equals seccion.
                val active = if (isCategoryTab) categoryIndex >= 0 else key == seccion
                // An active category tab is colored by its position through gradientAt; every
                // other tab gets gradientsFor with its label and active flag.
                val colors = if (isCategoryTab && categoryIndex >= 0) {
                    gradientAt(categoryIndex, true)
                } else {
                    gradientsFor(label, active)
                }
                Box(
                    modifier = Modifier
                        .width(112.dp)
                        .height(42.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Brush.linearGradient(colors))
                        .then(if (active) Modifier.border(2.dp, liveColor, RoundedCornerShape(8.dp)) else Modifier)
                        .clickable(onClick = {
                            if (isCategoryTab) showCategories = true else onSeccionSelect(key)
                        }),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = label,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
        // Toggle is called positionally with the current value, a flip lambda and a modifier;
        // flipping soloGratis recomputes visibles and triggers the grid scroll effect.
        Toggle(
            soloGratis,
            { soloGratis = !soloGratis },
            Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp),
        )
        if (showCategories) {
            // The pairs are swapped to (label, key) before reaching ChooserDialog. The dialog also
            // gets the current seccion, the caller's selection callback and a lambda that clears
            // showCategories.
            ChooserDialog(
                "Elige una categor\u00eda",
                categorias.map { (key, label) -> Pair(label, key) },
                seccion,
                onSeccionSelect,
                { showCategories = false },
            )
        }
        // This message shows whenever nothing is visible, whether the free filter hid everything
        // or the channels list itself is empty.
        if (visibles.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "No hay canales gratis en esta secci\u00f3n todav\u00eda.",
                    color = Color(0xB3FFFFFF),
                    fontSize = 13.sp,
                )
            }
        } else {
            Box(modifier = Modifier.fillMaxSize()) {
                // The grid is bound to gridState so the scroll effect above applies, and the 34dp
                // bottom padding lets the last row scroll clear of the 28dp fade.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 34.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each IndexedValue is destructured, so index is the position in channels,
                    // used both for the selection border and for onSelect.
                    items(visibles) { (index, channel) ->
                        ChannelCard(
                            number = channel.numero,
                            name = channel.nombre,
                            logoUrl = channel.logoUrl,
                            selected = index == selectedIndex,
                            isFree = channel.gratis,
                            onClick = { onSelect(index) },
                        )
                    }
                }
                // Degradado inferior sobre la grilla.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .height(28.dp)
                        .background(Brush.verticalGradient(listOf(Color(0x000A0A0F), Color(0xFF0A0A0F)))),
                )
            }
        }
    }
}

/** Tecla del keypad. "accent" = fondo rojo. */
@Composable
fun KeypadButton(
    label: String,
    onClick: () -> Unit,
    accent: Boolean = false,
) {
    // Every key is a fixed 52dp square with 10dp corners; accent only swaps the fill to the live
    // color.
    Box(
        modifier = Modifier
            .size(52.dp)
            .background(if (accent) liveColor else Color(0xFF1F2733), RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = label, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Chip de categoría con fondo en degradado; borde rojo si está seleccionado o con foco.
 * Informa los cambios de foco por [onFocusChanged].
 */
@Composable
fun CategoryChip(
    name: String,
    selected: Boolean,
    onClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    // The interaction source is shared with clickable, so focus on this chip becomes state that
    // drives its border, its weight and the callback.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Reports focus once on entry and again on each change, so ChannelGrid's focus map gets an
    // entry for every chip it shows.
    LaunchedEffect(focused) { onFocusChanged(focused) }
    Box(
        modifier = Modifier
            .width(112.dp)
            .height(42.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Brush.linearGradient(gradientsFor(name, selected)))
            .border(2.dp, if (!selected && !focused) Color.Transparent else liveColor, RoundedCornerShape(8.dp))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = name,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = if (!selected && !focused) FontWeight.Normal else FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Controles por botón: subir/bajar canal, panel (solo si [onPanel] no es null) y keypad.
 */
@Composable
fun RemoteControls(
    onUp: () -> Unit,
    onDown: () -> Unit,
    onPanel: (() -> Unit)?,
    onKeypad: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The up and down buttons are always present and use the wide size for the arrow glyphs.
        RemoteButton(label = "\u25b2", onClick = onUp)
        RemoteButton(label = "\u25bc", onClick = onDown)
        // Passing null for onPanel removes the panel button entirely, so the keypad button moves
        // up in the column.
        if (onPanel != null) RemoteButton(label = "\u2630", onClick = onPanel, narrow = true)
        RemoteButton(label = "123", onClick = onKeypad, narrow = true)
    }
}

/**
 * A square button of the remote column: narrow gives 40dp with 13sp text for the panel and keypad
 * labels, and the default gives 48dp with 20sp for the arrows.
 */
@Composable
fun RemoteButton(
    label: String,
    onClick: () -> Unit,
    narrow: Boolean = false,
) {
    Box(
        modifier = Modifier
            .size(if (narrow) 40.dp else 48.dp)
            .background(Color(0xB30A0A0F), RoundedCornerShape(12.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = label,
            color = Color.White,
            fontSize = if (narrow) 13.sp else 20.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Each category becomes the key "cat_" plus its id and its nombre as the label; id 5 named
 * "Deportes" gives ("cat_5", "Deportes").
 */
fun toCategoryItems(categorias: List<CategoriaZap>): List<Pair<String, String>> =
    categorias.map { categoria -> Pair("cat_${categoria.id}", categoria.nombre) }
