/*
 * Builds a focusable, clickable vertical card with a rounded, centre-cropped image above a
 * one-line bold caption. The image sits in a frame whose background swaps between a card drawable
 * and an accent drawable on focus. Focus also starts or stops a pulse on the frame, adds padding,
 * and scales the card. The frame height is recomputed in onMeasure from the frame's width and
 * imageAspect.
 */
package com.branodor.app.biblioteca

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.grid.FocusAnimator
import app.grid.KeyboardStyles

class LibraryCardView(ctx: Context) : LinearLayout(ctx) {
    /**
     * Height-to-width ratio of the image frame. Setting the same value does nothing, while any
     * other value requests layout so onMeasure resizes the frame, for example 1.5 on a 200px-wide
     * frame gives 300px.
     */
    var imageAspect: Float = 1f
        set(v) { if (field == v) return; field = v; requestLayout() }

    val img: ImageView
    private val imgFrame: FrameLayout
    val label: TextView

    init {
        // Each card gets its own drawables because the pulse callback changes accentBg's colour in
        // place.
        val bgCard = KeyboardStyles.createSolidBackground(0xFF1A1A2E.toInt(), dp(8).toFloat())
        val accentBg = KeyboardStyles.createSolidBackground(0xFFE50914.toInt(), dp(8).toFloat())
        setOrientation(VERTICAL)
        setFocusable(true)
        setClickable(true)
        setPadding(dp(4), dp(4), dp(4), dp(4))

        val imgInner = ImageView(ctx).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            background = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; cornerRadius = dp(6).toFloat(); setColor(0xFF1A1A2E.toInt()) }
            // The outline comes from the 6dp rounded background, so the picture is clipped to
            // those corners.
            clipToOutline = true; outlineProvider = ViewOutlineProvider.BACKGROUND
        }
        img = imgInner

        val imgWrap = FrameLayout(ctx).apply {
            background = bgCard
            addView(img, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
        imgFrame = imgWrap
        // 150dp is only the starting height, and onMeasure replaces it once the width is known.
        addView(imgWrap, LayoutParams(LayoutParams.MATCH_PARENT, dp(150)))

        val tv = TextView(ctx).apply {
            setTextColor(Color.WHITE); textSize = 11f; typeface = KeyboardStyles.BOLD_TYPEFACE; maxLines = 1; ellipsize = TextUtils.TruncateAt.END; gravity = Gravity.CENTER; setPadding(dp(4), dp(4), dp(4), dp(4))
        }
        label = tv
        addView(tv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = dp(4) })

        setOnFocusChangeListener { v, hasFocus -> applyFocusState(this, accentBg, bgCard, v, hasFocus) }
    }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    private fun applyFocusState(
        view: LibraryCardView,
        accentBg: GradientDrawable,
        bgCard: GradientDrawable,
        target: View,
        hasFocus: Boolean
    ) {
        // While focused, the pulse animation drives the border colour.
        if (hasFocus) FocusAnimator.startPulse(view.imgFrame) { color -> accentBg.setColor(color) } else FocusAnimator.stopPulse(view.imgFrame)
        view.imgFrame.background = if (hasFocus) accentBg else bgCard
        // When focused, the 4dp padding lets the accent background show around the image as a
        // border.
        val pad = view.dp(if (hasFocus) 4 else 0)
        view.imgFrame.setPadding(pad, pad, pad, pad)
        target.animate().scaleX(if (hasFocus) 1.05f else 1f).scaleY(if (hasFocus) 1.05f else 1f).setDuration(120L).start()
    }

    /**
     * The first pass gives the frame width, then the height is set to width × imageAspect and the
     * view is measured again. The inequality check stops repeated re-measuring, and a zero width
     * leaves the height unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = imgFrame.getMeasuredWidth()
        val h = (w * imageAspect).toInt()
        if (w > 0 && imgFrame.layoutParams.height != h) {
            imgFrame.layoutParams.height = h
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
