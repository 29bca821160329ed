/*
 * Immutable subtitle description; createMediaSource2 maps each one into a media item's subtitle
 * list.
 */
package app.diagnostics

data class ExternalSubtitle(
    val url: String,
    val language: String,
    val label: String,
    val mimeType: String?,
    val default: Boolean,
    val forced: Boolean
)
