// Bridges from the Java compat classes (player.W4_2, player.h1_2, D.K0_2, D.e_2, D.m_2, D0.v_2, ...) to the real
// Compose UI / foundation / material3 functions whose JVM names are mangled (value-class parameters: Color, Dp,
// TextUnit, TextAlign) or which are @Composable. Each @JvmName gives a plain JVM name; the @Composable ones keep the
// real function's parameter list and defaults, so the caller's $changed/$default masks apply unchanged.
@file:JvmName("ComposeBridge")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package compat.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgeDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** material3 Icon(ImageVector, contentDescription, modifier, tint). */
@Composable
@JvmName("icon")
fun icon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint)

/** material3 Text(String, ...) with its full parameter list and defaults. */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    autoSize: TextAutoSize? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = Text(
    text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/** TextAlign from its Int value (Left = 1, Right = 2, Center = 3, Justify = 4, Start = 5, End = 6), boxed. */
@JvmName("textAlign")
fun textAlign(value: Int): TextAlign? = when (value) {
    // The Int is TextAlign's own underlying value, so textAlign(3) gives back Center. Because the
    // return type is nullable, the value class is returned boxed rather than as a raw int.
    1 -> TextAlign.Left
    // Each branch matches one distinct value, so the order of the branches does not change the
    // result.
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    // Start and End follow the layout direction, unlike Left and Right, which stay fixed when the
    // layout runs right to left.
    5 -> TextAlign.Start
    // 6 is the highest value mapped. 0, negatives and anything from 7 up reach the else branch and
    // yield TextAlign.Unspecified, never null, even though the declared type allows null.
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

// ---- Color (value class: a packed long on the JVM) ----
@JvmName("colorWhite") fun colorWhite(): Color = Color.White
@JvmName("colorBlack") fun colorBlack(): Color = Color.Black
/**
 * The fully opaque red constant, handed back as its packed long.
 */
@JvmName("colorRed") fun colorRed(): Color = Color.Red
/**
 * The fully opaque yellow constant, handed back as its packed long.
 */
@JvmName("colorYellow") fun colorYellow(): Color = Color.Yellow
/**
 * A Compose named constant, handed back as its packed long with no conversion.
 */
@JvmName("colorGray") fun colorGray(): Color = Color.Gray
/**
 * Like Gray, a Compose named constant; the value comes from Color.DarkGray, not from this file.
 */
@JvmName("colorDarkGray") fun colorDarkGray(): Color = Color.DarkGray
/**
 * Transparent has alpha 0, so a background drawn with it paints nothing but still occupies its
 * modifier slot.
 */
@JvmName("colorTransparent") fun colorTransparent(): Color = Color.Transparent
/**
 * Unspecified is a marker for "not set", not a real colour. Text, for example, falls back to its
 * style's colour when it receives it, so passing this keeps the theme colour.
 */
@JvmName("colorUnspecified") fun colorUnspecified(): Color = Color.Unspecified

/** Color.copy(alpha = alpha), the other channels kept. */
@JvmName("colorCopyAlpha")
fun colorCopyAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

// ---- TextUnit (value class: a packed long on the JVM) ----
@JvmName("sp") fun sp(value: Int): TextUnit = value.sp
/**
 * Same JVM name as the Int overload. The parameter types differ (int, double, float), so Java
 * picks by argument type. For example, sp(14.0) returns 14.sp as its packed long.
 */
@JvmName("sp") fun sp(value: Double): TextUnit = value.sp
/**
 * The Float form of the same conversion; a float literal from Java binds here rather than to the
 * double overload.
 */
@JvmName("sp") fun sp(value: Float): TextUnit = value.sp

// ---- foundation.layout (Dp passed as Float) ----
@JvmName("size") fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
/**
 * Dp values cross as plain floats and become dp here. size(m, 48f) gives a 48 by 48 dp box, and
 * this overload takes width first, then height.
 */
@JvmName("size") fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
/**
 * Fixes only the width; the height stays whatever the incoming constraints allow.
 */
@JvmName("width") fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
/**
 * Fixes only the height; the width stays free.
 */
@JvmName("height") fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** heightIn(min, max) honouring the R8 default mask (bit 0 = min, bit 1 = max; default Dp.Unspecified). */
@JvmName("heightIn")
fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
    modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

/**
 * One float pads all four sides, so padding(m, 16f) adds 16 dp on every edge.
 */
@JvmName("padding") fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
/**
 * Two floats are the horizontal then the vertical amount: padding(m, 16f, 8f) puts 16 dp on start
 * and end and 8 dp on top and bottom. The arity alone tells this overload apart from the others.
 */
@JvmName("padding") fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)
/**
 * The order is start, top, end, bottom, not left and right, so start and end swap sides in a
 * right-to-left layout.
 */
@JvmName("padding") fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Unlike the padding modifier, this builds a PaddingValues object, the kind LazyColumn's
 * contentPadding takes. The horizontal amount goes to both start and end.
 */
@JvmName("paddingValues") fun paddingValues(horizontal: Float, vertical: Float): PaddingValues =
    PaddingValues(horizontal.dp, vertical.dp)
/**
 * Four-sided PaddingValues in start, top, end, bottom order, each float read as dp.
 */
@JvmName("paddingValues") fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/**
 * The result is both Horizontal and Vertical, so one value serves a Row or a Column. spacedBy(8f)
 * puts 8 dp between adjacent children and none before the first or after the last.
 */
@JvmName("spacedBy") fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

// ---- material3 ColorScheme colours (value-class getters) ----
@JvmName("primary") fun primary(scheme: ColorScheme): Color = scheme.primary
/**
 * ColorScheme getters return the value class, so Java would see a mangled accessor. This wrapper
 * exposes the colour as a packed long under a plain name.
 */
@JvmName("onPrimary") fun onPrimary(scheme: ColorScheme): Color = scheme.onPrimary
/**
 * Content colour meant to sit on top of primary, returned as a packed long.
 */
@JvmName("onSurface") fun onSurface(scheme: ColorScheme): Color = scheme.onSurface
/**
 * The colour read from the scheme passed in, so a caller with a dark scheme gets the dark value.
 */
@JvmName("onSurfaceVariant") fun onSurfaceVariant(scheme: ColorScheme): Color = scheme.onSurfaceVariant
/**
 * Returns whatever error colour the given scheme holds; no fallback is applied here.
 */
@JvmName("error") fun error(scheme: ColorScheme): Color = scheme.error

// ---- material3 buttons and divider (full parameter lists and defaults of the real composables) ----
/** material3 Button. */
@Composable
@JvmName("button")
fun button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

/** material3 TextButton. */
@Composable
@JvmName("textButton")
fun textButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.textShape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

/** material3 IconButton (the overload with shape). */
@Composable
@JvmName("iconButton")
fun iconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    interactionSource: MutableInteractionSource? = null,
    shape: Shape = IconButtonDefaults.standardShape,
    content: @Composable () -> Unit,
) = IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content)

/** material3 AlertDialog (the one with confirm and dismiss buttons). */
@Composable
@JvmName("alertDialog")
fun alertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    shape: Shape = AlertDialogDefaults.shape,
    containerColor: Color = AlertDialogDefaults.containerColor,
    iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor,
    textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation,
    properties: DialogProperties = DialogProperties(),
) = AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
    iconContentColor, titleContentColor, textContentColor, tonalElevation, properties)

/** material3 HorizontalDivider. */
@Composable
@JvmName("horizontalDivider")
fun horizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = DividerDefaults.Thickness,
    color: Color = DividerDefaults.color,
) = HorizontalDivider(modifier, thickness, color)

// ---- vector icons (ImageVector.Builder / SolidColor take value-class parameters) ----
/** SolidColor(color). */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/** ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, autoMirror);
 *  tintColor is Color.Unspecified when its default bit (32) is set; the tint blend mode keeps its default (SrcIn). */
@JvmName("imageVectorBuilder")
fun imageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Color, autoMirror: Boolean, mask: Int,
): ImageVector.Builder = ImageVector.Builder(
    name = name, defaultWidth = defaultWidth.dp, defaultHeight = defaultHeight.dp,
    viewportWidth = viewportWidth, viewportHeight = viewportHeight,
    tintColor = if (mask and 32 != 0) Color.Unspecified else tintColor, autoMirror = autoMirror,
)

/** ImageVector.Builder.addPath(nodes, fill = fill) as the material icon builders call it (all other defaults). */
@JvmName("addPath")
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?): ImageVector.Builder =
    builder.addPath(
        pathData = nodes, pathFillType = DefaultFillType, name = "", fill = fill, fillAlpha = 1f, stroke = null,
        strokeAlpha = 1f, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )

// ---- foundation modifiers and shapes ----
@JvmName("roundedCornerShape") fun roundedCornerShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
/**
 * Fills the area clipped to the given shape with one colour. Passing a RoundedCornerShape rounds
 * the fill, though not the content drawn over it.
 */
@JvmName("background") fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
/**
 * The brush overload always uses RectangleShape, so a gradient drawn through it has square
 * corners. The shape overload above takes a solid colour only.
 */
@JvmName("background") fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush, RectangleShape)
/**
 * The width is a float in dp, so border(m, 1f, c, s) draws a 1 dp outline that follows the shape's
 * outline.
 */
@JvmName("border") fun border(modifier: Modifier, width: Float, color: Color, shape: Shape): Modifier =
    modifier.border(width.dp, color, shape)
/**
 * With enabled false the modifier stays in place but ignores clicks. onClickLabel is the text
 * accessibility services read for the action, and null leaves it unlabelled.
 */
@JvmName("clickable") fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

/** material3 Badge. */
@Composable
@JvmName("badge")
fun badge(
    modifier: Modifier = Modifier,
    containerColor: Color = BadgeDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (RowScope.() -> Unit)? = null,
) = Badge(modifier, containerColor, contentColor, content)

/** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
@Composable
@JvmName("buttonColors")
fun buttonColors(
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified,
    disabledContentColor: Color = Color.Unspecified,
): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** SliderDefaults.colors(thumbColor, activeTrackColor). */
@Composable
@JvmName("sliderColors")
fun sliderColors(thumbColor: Color, activeTrackColor: Color): SliderColors =
    SliderDefaults.colors(thumbColor = thumbColor, activeTrackColor = activeTrackColor)

/**
 * Reading .value unwraps the Dp to its float, in dp units. That float can be handed straight back
 * to defaultMinSize or size here, which turn it into dp again.
 */
@JvmName("buttonMinWidth") fun buttonMinWidth(): Float = ButtonDefaults.MinWidth.value
/**
 * Paired with buttonMinWidth, so defaultMinSize(m, buttonMinWidth(), buttonMinHeight()) gives any
 * element the same minimum size a material3 Button uses.
 */
@JvmName("buttonMinHeight") fun buttonMinHeight(): Float = ButtonDefaults.MinHeight.value
/**
 * defaultMinSize only applies when the incoming constraints carry no minimum of their own. A
 * parent that already forces a minimum wins over these values.
 */
@JvmName("defaultMinSize") fun defaultMinSize(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
    modifier.defaultMinSize(minWidth.dp, minHeight.dp)

/** material3 indeterminate CircularProgressIndicator (the overload with gapSize). */
@Composable
@JvmName("circularProgressIndicator")
fun circularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize,
) = CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)

/** material3 determinate LinearProgressIndicator(progress lambda, ..., drawStopIndicator). */
@Composable
@JvmName("linearProgressIndicator")
fun linearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
    gapSize: Dp = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
    drawStopIndicator: DrawScope.() -> Unit = {
        ProgressIndicatorDefaults.drawStopIndicator(
            drawScope = this,
            stopSize = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize,
            color = color,
            strokeCap = strokeCap,
        )
    },
) = LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator)
