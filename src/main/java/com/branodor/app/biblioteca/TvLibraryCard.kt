package com.branodor.app.biblioteca

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load

/**
 * Creates a card for the TV library grid with a small text label.
 */
internal fun makeLibraryCard(ctx: Context): LinearLayout =
    LibraryCardView(ctx)

internal const val LIBRARY_POSTER_ASPECT = 1.4166666f

/** Apply image + label + click to a [LibraryCardView] (cast view).
 *  Postcondition: the inner ImageView's scaleType is set per `fit` —
 *  CENTER_INSIDE when `fit == true`, CENTER_CROP otherwise, so a reused view does not keep
 *  the scaleType of a previous bind. */
internal fun LinearLayout.bindLibraryCard(
    imageUrl: String?,
    title: String,
    fit: Boolean,
    fallbackRes: Int,
    aspect: Float = 1f,
    onLongClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Throws ClassCastException unless the view was built by makeLibraryCard.
    val cardView = this as LibraryCardView
    cardView.imageAspect = aspect
    cardView.img.scaleType = if (fit) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP
    if (imageUrl != null) {
        cardView.img.load(imageUrl) {
            // Height scales with aspect: aspect 1.5 requests 240 x 360 pixels, and aspect 1
            // requests 240 x 240.
            size(240, (240f * aspect).toInt())
            crossfade(true)
        }
    } else {
        // Loading fallbackRes replaces any image left by an earlier bind of a reused view.
        cardView.img.load(fallbackRes)
    }
    cardView.label.text = title
    setOnClickListener { onClick() }
    // Apply the long-click listener if non-null, or explicitly clear any previously
    // installed one when null, so a reused view does not keep a stale listener.
    if (onLongClick != null) {
        setOnLongClickListener { onLongClick(); true }
    } else {
        setOnLongClickListener(null)
        // setOnLongClickListener(null) still marks the view long-clickable, so the flag is reset
        // here.
        isLongClickable = false
    }
}
