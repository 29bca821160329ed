/*
 * Draws an upsell card and its call-to-action button with Jetpack Compose. premiumDialog stacks a
 * divider, a badge, a label, the title, the message and an optional extra line, then the action
 * buttons. It shows the premium button only when a click handler is given, and it always shows a
 * close action. One FocusRequester, created in the dialog, goes to the premium button or to the
 * close action and asks for focus once when isPrimaryFirst is set. That flag also enlarges widths,
 * heights, padding and the title.
 */
package app.premium

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * Shared palette: the three gradient stops fill the button and accent the dialog, the two dark
 * values back the dialog, and textColor tones down secondary text.
 */
val gradientStart = Color(0xFFF7E7A6L)
val gradientMiddle = Color(0xFFE8C25AL)
val gradientEnd = Color(0xFFA87C1AL)
val accentColor = Color(0xFF16141CL)
val darkColor = Color(0xFF1B1822L)
val textColor = Color(0xFFB6AF9DL)

@Composable
fun premiumButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    height: Dp,
    focusRequesterHost: FocusRequester?,
    showFocusBorder: Boolean
) {
    // One interaction source feeds both clickable and focusable, so focused reflects focus on this
    // box and can drive the white border.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val transition = rememberInfiniteTransition(label = "brillo")
    // Loops from -0.6 to 1.6 over 2400 ms, then jumps back to the start. The value is a multiple
    // of the stripe's own width and is used as its horizontal offset.
    val shimmer = transition.animateFloat(
        initialValue = -0.6f,
        targetValue = 1.6f,
        animationSpec = infiniteRepeatable(
            keyframes {
                durationMillis = 2400
            },
            RepeatMode.Restart
        ),
        label = "avance"
    )
    // One shape clips the gradient and outlines the focus border, so both follow the same rounded
    // corners.
    val shape = RoundedCornerShape(11.dp)
    // Modifier order matters here. focusRequester is attached before clip, and the focus border
    // comes after the background so it is drawn on top. With indication null, a press shows no
    // ripple. The border appears only when showFocusBorder is true and the box is focused.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(height)
            .then(if (focusRequesterHost != null) Modifier.focusRequester(focusRequesterHost) else Modifier)
            .clip(shape)
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        gradientStart,
                        gradientMiddle,
                        gradientEnd
                    )
                )
            )
            .then(if (showFocusBorder && focused) Modifier.border(3.dp, Color.White, shape) else Modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .focusable(interactionSource = interactionSource),
        contentAlignment = Alignment.Center
    ) {
        // Reading the animated value in this content lambda recomposes it on every animation
        // frame. The captured number is then used by the layout block below.
        val shimmerProgress = shimmer.value
        // Light stripe that sweeps across the button
        Box(
            modifier = Modifier
                .fillMaxWidth(0.45f)
                .height(height)
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(placeable.width, placeable.height) {
                        // The stripe keeps its measured size and is only shifted. Because the
                        // parent centers it, its left edge sits at (button - stripe) / 2 +
                        // progress * stripe. For a 400 px button the stripe is 180 px wide, so its
                        // left edge is at 110 - 108 = 2 px at -0.6 and at 110 + 288 = 398 px at
                        // 1.6. The outer clip hides whatever overflows.
                        placeable.placeRelative((shimmerProgress * placeable.width).roundToInt(), 0)
                    }
                }
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = 0.55f),
                            Color.Transparent
                        )
                    )
                )
        )
        // Composed after the stripe, so the label is drawn above the moving highlight.
        Text(
            text = "Hazte Premium",
            color = Color(0xFF241B02L),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Composable
fun premiumDialog(
    onPremiumClick: (() -> Unit)?,
    onCerrar: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = "Este contenido es Premium",
    message: String = "Tu cuenta gratuita no lo incluye. Desbloquea todas las pel\u00edculas, series, canales, radio y m\u00fasica.",
    extraMessage: String,
    isPrimaryFirst: Boolean = false
) {
    val dialogShape = RoundedCornerShape(18.dp)
    // isPrimaryFirst selects the larger variant: 460 dp wide instead of 380 dp here, plus a bigger
    // title, a taller button and more close padding below.
    Column(
        modifier = modifier
            .width(if (isPrimaryFirst) 460.dp else 380.dp)
            .clip(dialogShape)
            .background(Brush.verticalGradient(colors = listOf(darkColor, accentColor)))
            .border(1.dp, gradientMiddle.copy(alpha = 0.34f), dialogShape)
            .padding(horizontal = 26.dp, vertical = 26.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 2 dp divider whose gradient fades to transparent at both ends.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(2.dp)
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(
                            Color.Transparent,
                            gradientStart,
                            gradientEnd,
                            Color.Transparent
                        )
                    )
                )
        )
        Spacer(Modifier.height(20.dp))
        // A 74 dp circle with a radial fill and a ring in the middle gradient color, centering the
        // single glyph given by the escaped string.
        Box(
            modifier = Modifier
                .size(74.dp)
                .clip(CircleShape)
                .background(Brush.radialGradient(colors = listOf(Color(0xFF2A2333L), Color(0xFF14121AL))))
                .border(1.5.dp, gradientMiddle, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "\uD83D\uDC51",
                fontSize = 30.sp
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            text = "NOVASTREAM PREMIUM",
            color = gradientMiddle,
            fontSize = 10.5.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 2.2.sp
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = title,
            color = Color.White,
            fontSize = if (isPrimaryFirst) 24.sp else 22.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = message,
            color = textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 21.sp
        )
        // A blank or whitespace-only extraMessage skips both the text and its 12 dp spacer, so no
        // empty gap is left.
        if (!extraMessage.isBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = extraMessage,
                color = gradientMiddle,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(20.dp))
        // The same remembered instance is attached to at most one node. It goes to the premium
        // button when isPrimaryFirst is set and a handler exists, or to the close action when
        // isPrimaryFirst is set and there is no handler.
        val focusRequester = remember { FocusRequester() }
        // On TV the first action gets the initial focus
        if (isPrimaryFirst) {
            // Keyed on Unit, the request runs once when the dialog enters composition. It is
            // launched only when isPrimaryFirst is set, which is exactly when one of the two
            // actions carries the requester.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }
        // With a null handler the premium button and its spacer are omitted, leaving only the
        // close action.
        if (onPremiumClick != null) {
            premiumButton(
                onClick = onPremiumClick,
                height = if (isPrimaryFirst) 54.dp else 48.dp,
                focusRequesterHost = if (isPrimaryFirst) focusRequester else null,
                showFocusBorder = isPrimaryFirst
            )
            Spacer(Modifier.height(10.dp))
        }
        // The close action tracks its own focus. While focused, its border thickens from 1 dp to 2
        // dp and turns fully white, and its text brightens to white.
        val closeInteractionSource = remember { MutableInteractionSource() }
        val closeFocused by closeInteractionSource.collectIsFocusedAsState()
        val closeShape = RoundedCornerShape(11.dp)
        // Padding comes after clickable and focusable, so the padded area is part of the tap and
        // focus target and lies inside the border.
        Text(
            text = "Ahora no",
            modifier = Modifier
                .fillMaxWidth(1f)
                .then(
                    if (isPrimaryFirst && onPremiumClick == null) Modifier.focusRequester(focusRequester) else Modifier
                )
                .clip(closeShape)
                .border(
                    if (closeFocused) 2.dp else 1.dp,
                    if (closeFocused) Color.White else Color.White.copy(alpha = 0.14f),
                    closeShape
                )
                .clickable(
                    interactionSource = closeInteractionSource,
                    indication = null,
                    onClick = onCerrar
                )
                .focusable(interactionSource = closeInteractionSource)
                .padding(vertical = if (isPrimaryFirst) 14.dp else 12.dp),
            color = if (closeFocused) Color.White else textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
