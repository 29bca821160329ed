/*
 * Serializes any value to JSON through the injected Moshi adapter, then wraps the written bytes
 * with a fixed JSON media type.
 */
package app.json

import G9.A_2
import G9.t_2
import U9.h_2
import U9.k
import W9.m_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import app.ui.helpers.a_2

class JsonRequestBodyConverter(
    private val adapter: JsonAdapter<Any>
) : m_2 {
    override fun b(value: Any): A_2 {
        val buffer = h_2()
        // The writer writes straight into the buffer, so it holds the full JSON once toJson
        // returns.
        val writer = JsonWriter.of(buffer)
        adapter.toJson(writer, value)

        // Reads the whole buffer as the request content.
        val content: k = buffer.readByteString(buffer.size)
        return A_2(jsonMediaType, content)
    }

    companion object {
        val jsonMediaType: t_2 = a_2.w("application/json; charset=UTF-8")
    }
}
