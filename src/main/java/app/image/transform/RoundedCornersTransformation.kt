/*
 * Draws a bitmap into a new bitmap cut to a rounded rectangle whose four corners share one radius.
 * transform first picks the output size, then builds a shader matrix that scales the input with
 * Scale.FILL and centres it, and then fills a rounded path with that shader on a cleared canvas.
 * cacheKey, equals and hashCode are all built from the same four radii, so two instances made with
 * the same radius compare equal and share a cache key.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.roundToInt

/**
 * Rounded corner transformation that applies the same [radius] to all four corners.
 */
class RoundedCornersTransformation(radius: Float) : Transformation {

    val topLeft: Float = radius
    val topRight: Float = radius
    val bottomLeft: Float = radius
    val bottomRight: Float = radius

    init {
        // A negative radius throws IllegalArgumentException when the object is built; since all
        // four fields copy radius, the four checks amount to one test of it.
        require(topLeft >= 0f && topRight >= 0f && bottomLeft >= 0f && bottomRight >= 0f) {
            "All radii must be >= 0."
        }
    }

    override val cacheKey: String = "${javaClass.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override fun transform(input: Bitmap, size: Size): Bitmap {
        val paint =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Determine the output size
        val (outputWidth, outputHeight) =
            if (size == Size.ORIGINAL) {
                input.width to input.height
            } else {
                val dstWidth = size.width
                val dstHeight = size.height
                // Two pixel sides are used exactly, even if that changes the aspect ratio;
                // otherwise the pixel side or Int.MIN_VALUE goes to computeScale, and both input
                // sides are multiplied by the one returned scale and rounded.
                if (dstWidth is PixelSize && dstHeight is PixelSize) {
                    dstWidth.px to dstHeight.px
                } else {
                    val scale =
                        ScaleUtils.computeScale(
                            input.width,
                            input.height,
                            (dstWidth as? PixelSize)?.px ?: Int.MIN_VALUE,
                            (dstHeight as? PixelSize)?.px ?: Int.MIN_VALUE,
                            Scale.FILL
                        )
                    input.width.times(scale).roundToInt() to scale.times(input.height).roundToInt()
                }
            }

        // Create output bitmap with the input's config, falling back to ARGB_8888
        val config = input.config ?: Bitmap.Config.ARGB_8888
        val output = Bitmap.createBitmap(outputWidth, outputHeight, config)

        // Clear to transparent
        val canvas = Canvas(output)
        // Makes the area outside the rounded path fully transparent, which is what forms the cut
        // corners.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Create a bitmap shader with the input image
        val shaderMatrix =
            Matrix().apply {
                val scale =
                    ScaleUtils
                        .computeScale(
                            input.width,
                            input.height,
                            outputWidth,
                            outputHeight,
                            Scale.FILL
                        ).toFloat()
                val dx = (outputWidth - input.width * scale) / 2f
                val dy = (outputHeight - input.height * scale) / 2f
                // setTranslate then preScale maps a point as translate(scale(p)), so the offset is
                // in output pixels. Example: a 100x50 input drawn into 200x200 with a returned
                // scale of 4 gives dx = (200 - 400) / 2 = -100 and dy = 0, which crops the
                // overflow evenly on both sides.
                setTranslate(dx, dy)
                preScale(scale, scale)
            }

        paint.shader =
            BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(shaderMatrix)
            }

        // Draw rounded rectangle with per-corner radii
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        // addRoundRect reads x and y radius pairs clockwise from top-left, so bottomRight comes
        // before bottomLeft in radii; the rect spans the whole output because the canvas draws
        // into it.
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = android.graphics.Path().apply {
            addRoundRect(rect, radii, android.graphics.Path.Direction.CW)
        }
        canvas.drawPath(path, paint)

        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false
        return topLeft == other.topLeft &&
               topRight == other.topRight &&
               bottomLeft == other.bottomLeft &&
               bottomRight == other.bottomRight
    }

    /**
     * Combines the same four fields as equals, using the usual 31 multiplier, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }
}
