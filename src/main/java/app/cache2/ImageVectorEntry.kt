/*
 * Pairs an ImageVector with integer configuration flags, using data-class equality.
 */
package app.cache2

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
