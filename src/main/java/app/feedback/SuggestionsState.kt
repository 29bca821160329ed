package app.feedback

import com.branodor.features.auth.data.model.SugerenciaMensaje

/**
 * The user's suggestion thread: [messages] oldest first, the [category] picked for the next
 * message (one of the screen's keys "sugerencia", "problema", "mejora") and whether one is being
 * sent. FeedbackScreen also reads [isLoading] and [errorMessage]; the view model sets neither.
 */
data class SuggestionsState(
    val messages: List<SugerenciaMensaje> = emptyList(),
    val category: String = "sugerencia",
    val sending: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
)
