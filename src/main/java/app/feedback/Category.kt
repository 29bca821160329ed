package app.feedback

import androidx.compose.ui.graphics.Color

/** A suggestion category (FeedbackScreen's FEEDBACK_CATEGORIES): its key, label, emoji and colour. */
data class Category(val key: String, val label: String, val emoji: String, val color: Color)
