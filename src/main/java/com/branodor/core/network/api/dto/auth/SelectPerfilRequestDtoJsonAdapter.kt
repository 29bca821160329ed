/*
 * Maps SelectPerfilRequestDto to and from a JSON object with one optional pin key, tracked in bit
 * 0 of mask0. Any read that sees pin, even as null, builds the DTO directly. An object without pin
 * goes through the cached reflective defaults constructor, so pin takes the DTO's declared
 * default.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SelectPerfilRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectPerfilRequestDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pin")

    @Volatile
    private var constructorRef: Constructor<SelectPerfilRequestDto>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SelectPerfilRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): SelectPerfilRequestDto {
        var pin: String? = null
        // Example: {} leaves mask0 at -1, which does not equal 0xFFFFFFFE, so the reflective
        // branch runs with bit 0 set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SelectPerfilRequestDto(
                pin = pin
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SelectPerfilRequestDto> =
                this.constructorRef ?:
                    SelectPerfilRequestDto::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The set bit 0 in mask0 makes pin use its default; the null fills the marker slot of
            // the defaults constructor.
            return localConstructor.newInstance(pin,
            mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SelectPerfilRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pin")
        // pin is written even when null, so a JSON key is always emitted for it.
        nullableStringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }
}
