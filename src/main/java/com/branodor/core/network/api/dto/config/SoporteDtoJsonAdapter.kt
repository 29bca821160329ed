/*
 * Reads and writes the support payload: a success flag and an optional whatsapp string, under the
 * same names as in JSON. fromJson records in mask which of the two keys it saw. When both appear
 * it calls the plain constructor; otherwise it uses a cached reflected constructor that fills in
 * the missing ones from SoporteDto's defaults.
 */
package com.branodor.core.network.api.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SoporteDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoporteDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success", "whatsapp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "success")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "whatsapp")

    @Volatile
    private var constructorRef: Constructor<SoporteDto>? = null

    override fun fromJson(reader: JsonReader): SoporteDto {
        // false is only a placeholder for the !! below; an absent success keeps bit 0 set and
        // receives the class default instead.
        var success: Boolean? = false
        var whatsapp: String? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                        "success", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    whatsapp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present. A body with only
        // success gives -2 and takes the constructor path, where whatsapp falls back to its
        // default null.
        if (mask == -4) {
            return SoporteDto(success = success!!, whatsapp = whatsapp)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: SoporteDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
		String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(success,
                whatsapp,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SoporteDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("whatsapp")
        nullableStringAdapter.toJson(writer, value_.whatsapp)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(SoporteDto)") }
}
