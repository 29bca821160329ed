/*
 * Builds a focusable poster card entirely in code, stacking vertically a frame that holds a
 * centre-cropped image, a hidden tier tag, a one-line title and a hidden subtitle. Focus changes
 * swap the card background and scale the card, and clicks forward to the replaceable onClick
 * lambda. onMeasure reshapes the poster frame once a width is known, so the 170 dp height set in
 * init is only a starting value. Callers fill poster, titleView and subtitleView directly and call
 * setTier to reveal the tag.
 */
package app.series.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles

/**
 * Vertical poster card: poster image, an optional tier label, a title
 * and an optional subtitle.
 */
internal class PosterCardView(context: Context) : LinearLayout(context) {

    val poster: ImageView
    val tierLabel: TextView
    val titleView: TextView
    val subtitleView: TextView

    private val posterFrame: FrameLayout
    /**
     * Built once and swapped in on each focus change rather than rebuilt; both backgrounds use the
     * same 8 dp corner radius as posterFrame.
     */
    private val cardBackground: GradientDrawable = KeyboardStyles.createSolidBackground(
        color = 0xFF1A1A2E.toInt(),
        cornerRadiusPx = dpToPx(8).toFloat()
    )
    private val focusBackground: GradientDrawable = KeyboardStyles.createSolidBackground(
        color = 0xFFE50914.toInt(),
        cornerRadiusPx = dpToPx(8).toFloat()
    )

    /**
     * Defaults to a no-op. The click listener set in init reads this property at click time, so
     * reassigning it later takes effect without registering a new listener.
     */
    var onClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        isFocusable = true
        isClickable = true
        setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))

        poster = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dpToPx(6).toFloat()
            }
            // Clipping to the background outline makes the loaded image follow the 6 dp rounded
            // corners.
            clipToOutline = true
            outlineProvider = ViewOutlineProvider.BACKGROUND
        }

        posterFrame = FrameLayout(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF1A1A2E.toInt())
                cornerRadius = dpToPx(8).toFloat()
            }
            addView(poster, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
        // 170 dp is only the initial height; onMeasure replaces it with 1.5 × the frame's measured
        // width.
        addView(posterFrame, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(170)
        ))

        tierLabel = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 10f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            letterSpacing = 0.14f
            setPadding(dpToPx(6), dpToPx(3), dpToPx(6), dpToPx(3))
            // Stays GONE, taking no space, until setTier is called.
            visibility = View.GONE
        }
        addView(tierLabel, KeyboardStyles.createKeyLayoutParams().apply {
            topMargin = dpToPx(4)
        })

        titleView = TextView(context).apply {
            setTextColor(Color.WHITE)
            textSize = 11f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4))
        }
        addView(titleView, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dpToPx(4) })

        subtitleView = TextView(context).apply {
            setTextColor(0x99FFFFFF.toInt())
            textSize = 10f
            typeface = KeyboardStyles.BOLD_TYPEFACE
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(dpToPx(4), dpToPx(0), dpToPx(4), dpToPx(4))
            visibility = View.GONE
        }
        addView(subtitleView, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ))

        setOnFocusChangeListener { _, hasFocus ->
            val bg: Drawable = if (hasFocus) focusBackground else cardBackground
            // Set as background, so the drawable is drawn behind the poster and text, not over
            // them.
            background = bg
            // The animation runs over 120 ms, scaling up to 1.06 on focus and back to 1 on loss,
            // alongside the background swap.
            animate().scaleX(if (hasFocus) 1.06f else 1f)
                .scaleY(if (hasFocus) 1.06f else 1f).setDuration(120).start()
        }
        setOnClickListener { onClick() }
    }

    /**
     * Truncates toward zero, e.g. 4 dp at density 2.625 gives 10.5, stored as 10 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    /**
     * Keeps the poster frame at a 2:3 aspect ratio (height = 1.5 × width).
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val frame = posterFrame
        val w = frame.measuredWidth
        if (w > 0) {
            // Example: a frame measured 120 px wide gets a 180 px target height. Once the height
            // already matches, the check below skips the second pass, so later measures cost one
            // pass.
            val targetH = (w * 1.5f).toInt()
            if (frame.layoutParams.height != targetH) {
                // Assigning layoutParams.height directly avoids a requestLayout call, and the
                // immediate second super.onMeasure makes the new height count in this same pass.
                frame.layoutParams.height = targetH
                // Measure again once the height is corrected
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    fun setTier(texto: String) {
        tierLabel.text = texto
        // The tag background is rebuilt from the text on every call, so each new tier string gets
        // its own drawable.
        tierLabel.background = KeyboardStyles.createTagBackground(texto, dpToPx(6).toFloat())
        tierLabel.visibility = View.VISIBLE
    }
}
