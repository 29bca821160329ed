package app.ui

import android.widget.TextView

/**
 * Sets a TV screen label's text, colour and size (in sp) in one call, as the TV fragments build
 * their labels.
 */
fun TextView.styleText(text: String, color: Int, sizeSp: Float) {
    this.text = text
    setTextColor(color)
    textSize = sizeSp
}
