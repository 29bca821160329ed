/*
 * Wraps one home section as a HomeListItem; data class equality follows the wrapped section.
 */
package app.home.ui2

import com.branodor.features.home.data.model.SeccionInicioModel

data class SectionItem(val section: SeccionInicioModel) : HomeListItem
