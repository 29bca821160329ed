/*
 * Defines the shared contract of a named color space identified by a component model and an id
 * from -1 to 63. Subclasses supply component ranges, conversion, RGB packing and luminance.
 * Equality requires the same concrete class, id and name, and a model match through `b_2.a`. The
 * hash combines the same three values.
 */
package color

import E0.b_2
import u.a_2

public abstract class ColorSpace(public val name: String, public val componentModel: Long, public val colorSpaceId: Int) {

    init {
        // An empty name or an id outside -1..63, such as 64, throws at construction.
        if (name.isEmpty()) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        if (colorSpaceId !in -1..63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    public abstract fun minValue(index: Int): Float

    public abstract fun maxValue(index: Int): Float

    public abstract fun convertTo(r: Float, g: Float, b: Float, a: Float, colorSpace: ColorSpace): Long

    /**
     * Subclasses override this; the base assumes a narrow gamut.
     */
    public open fun isWideGamut(): Boolean {
        return false
    }

    public abstract fun packRgb(r: Float, g: Float, b: Float): Long

    public abstract fun luminance(r: Float, g: Float, b: Float): Float

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two subclasses with identical fields are never equal to each other.
        if (other == null || this::class != other::class) return false
        other as ColorSpace
        return when {
            colorSpaceId != other.colorSpaceId -> false
            name != other.name -> false
            else -> b_2.a(componentModel, other.componentModel)
        }
    }

    override fun hashCode(): Int {
        // mixes the model into the name's hash, then adds the id
        return a_2.d(name.hashCode() * 31, 31, componentModel) + colorSpaceId
    }

    final override fun toString(): String {
        return "$name (id=$colorSpaceId, model=${b_2.b(componentModel)})"
    }

}
