// Compat: stands for retrofit2.Converter (W9.m_2) as the minified code implements it: b is convert.
package W9

import retrofit2.Converter

interface m_2 : Converter<Any, Any?> {
    /** Converter.convert(value) */
    fun b(value: Any): Any?

    override fun convert(value: Any): Any? = b(value)
}
