/*
 * Describes one keyboard key: its label, width in grid units, and control flag.
 */
package app.grid

data class KeyDef(
    val label: String,
    val colSpan: Int = 1,
    val isControl: Boolean = false
) {
    override fun toString(): String =
        "TeclaDef(label=$label, colSpan=$colSpan, isControl=$isControl)"
}
