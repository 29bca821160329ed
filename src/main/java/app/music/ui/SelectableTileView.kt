/*
 * A vertical, focusable tile that shows a round image with a check badge, a title and a subtitle.
 * bind fills in the text and loads the image, while setSelectedState records the check, toggles
 * the badge and dims the card. Selection and focus share one border stroke: while the tile is
 * focused, a pulse animation owns the stroke, and otherwise updateBorder draws it from checked.
 * Click and long click call the replaceable onClick and onLongClick lambdas.
 */
package app.music.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.KeyboardStyles
import app.grid.FocusAnimator
import app.music.ui.MusicUiHelpers as MenuData
import coil.load

class SelectableTileView(context: Context) : LinearLayout(context) {
    var checked = false
    /**
     * The default handlers do nothing; the listeners read these fields on every event, so a newly
     * assigned lambda applies to the next click.
     */
    var onClick: () -> Any? = {}
    var onLongClick: () -> Any? = {}

    val borderDrawable: GradientDrawable
    val cardContainer: SquareFrameLayout
    val imageView: ImageView
    val checkBadge: TextView
    val titleText: TextView
    val subtitleText: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        isFocusable = true
        isClickable = true
        setPadding(MenuData.dpToPx(8, context), MenuData.dpToPx(8, context),
            MenuData.dpToPx(8, context), MenuData.dpToPx(8, context))
        val cardBackground = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(-0xe5e5d2)
        }

        // Card container for stroke + image
        borderDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // Width and color start at 0, so no ring shows until the tile is checked or focused.
            setStroke(0, 0)
        }
        cardContainer = SquareFrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -2)
            background = cardBackground
            // As the foreground, the ring draws over the image and badge, not under them.
            foreground = borderDrawable
        }
        imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(-0xe5e5d2) }
            // Clipping to the oval background's outline crops the image into a circle.
            clipToOutline = true; outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        cardContainer.addView(imageView, FrameLayout.LayoutParams(-1, -1))

        // Check badge on card
        checkBadge = TextView(context).apply {
            text = "\u2713"; setTextColor(-1); textSize = 15.0f; typeface = KeyboardStyles.BOLD_TYPEFACE; gravity = Gravity.CENTER
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(-0x1af6ec); setStroke(MenuData.dpToPx(2, context), -0xf5f5f1) }
            visibility = GONE
        }
        // The 28 dp badge is pinned to the card's top-end corner.
        cardContainer.addView(checkBadge, FrameLayout.LayoutParams(MenuData.dpToPx(28, context), MenuData.dpToPx(28, context),
            Gravity.TOP or Gravity.END))

        addView(cardContainer)

        titleText = TextView(context).apply {
            setTextColor(-1); textSize = 12f; typeface = KeyboardStyles.BOLD_TYPEFACE; gravity = Gravity.CENTER; maxLines = 1
            ellipsize = TextUtils.TruncateAt.END; setPadding(MenuData.dpToPx(2, context), MenuData.dpToPx(3, context), MenuData.dpToPx(2, context), 0)
        }
        addView(titleText, LinearLayout.LayoutParams(-1, -2))

        subtitleText = TextView(context).apply {
            setTextColor(-0x75755b); textSize = 10.5f; typeface = KeyboardStyles.BOLD_TYPEFACE; gravity = Gravity.CENTER; maxLines = 1
            setPadding(0, MenuData.dpToPx(1, context), 0, 0)
        }
        addView(subtitleText, LinearLayout.LayoutParams(-1, -2))

        // The pulse runs only while focused, on the border; on blur it stops and the border is redrawn.
        setOnFocusChangeListener { _, hasFocus -> if (hasFocus) FocusAnimator.startPulse(this) { color -> borderDrawable.setStroke(MenuData.dpToPx(3, context), color) } else { FocusAnimator.stopPulse(this); updateBorder() } }
        setOnClickListener { onClick() }
        // Returning true consumes the long press, so no click follows it.
        setOnLongClickListener { onLongClick(); true }
    }

    companion object {
        @JvmField
        val INITIAL_SELECTION: Int = 0
    }

    /**
     * The image is requested at 260 by 260, whatever the tile's size on screen.
     */
    fun bind(name: String, url: String?, detail: String) {
        titleText.text = name; subtitleText.text = detail
        imageView.load(url) { size(260, 260) }
    }

    fun setSelectedState(selected: Boolean, dimmed: Boolean) {
        checked = selected; checkBadge.visibility = if (selected) VISIBLE else GONE
        // While the tile has focus the pulse owns the stroke, so the border is redrawn only
        // without focus; on blur the focus listener calls updateBorder.
        cardContainer.alpha = if (dimmed) 0.45f else 1.0f; if (!hasFocus()) updateBorder()
    }

    /**
     * When checked, a 3 dp ring is drawn; when unchecked, width and color are set to 0, which
     * hides it.
     */
    fun updateBorder() {
        borderDrawable.setStroke(if (checked) MenuData.dpToPx(3, context) else 0, if (checked) -0x1af6ec else 0)
    }
}
