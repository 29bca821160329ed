/*
 * Converts SugerenciaMensajeDto between JSON and Kotlin while keeping the data class's default
 * values. fromJson records which of the four keys arrived in a bit mask. When all four are present
 * it calls the primary constructor directly. Otherwise it falls back to the Kotlin defaults
 * constructor, which is found by reflection and cached in a volatile field shared across calls.
 */
package com.branodor.core.network.api.dto.sugerencias

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SugerenciaMensajeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SugerenciaMensajeDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("autor", "categoria", "texto", "creado_en")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "autor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "categoria")

    @Volatile
    private var constructorRef: Constructor<SugerenciaMensajeDto>? = null

    override fun fromJson(reader: JsonReader): SugerenciaMensajeDto {
        var autor: String? = null
        var categoria: String? = null
        var texto: String? = null
        var creadoEn: String? = null
        // The mask starts as all ones, and each key read clears its bit (1 autor, 2 categoria, 4
        // texto, 8 creado_en), so a bit still set later means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    autor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autor", "autor", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // Unlike autor and texto, an explicit null is accepted here and still clears
                    // the bit, so the key counts as present.
                    categoria = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    texto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("texto", "texto", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    creadoEn = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so no defaults are needed
        if (mask == -16) {
            // -16 is -1 with the low four bits cleared. The casts hold because autor and texto
            // reject null when they are read, so reaching here means both hold strings.
            return SugerenciaMensajeDto(
                autor = autor as String,
                categoria = categoria,
                texto = texto as String,
                creadoEn = creadoEn
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Looks up the constructor Kotlin emits for default arguments, which takes the
                // four properties plus the int mask and a marker argument. Concurrent first calls
                // only repeat this lookup and store equal constructors.
                val constructor = SugerenciaMensajeDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
                localConstructor = constructor
            }
            // For example, JSON with only texto leaves mask at -5, with every bit set except 4, so
            // autor, categoria and creado_en take their declared defaults and texto uses the read
            // value.
            return localConstructor.newInstance(autor, categoria, texto, creadoEn, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SugerenciaMensajeDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("autor")
        stringAdapter.toJson(writer, value_.autor)
        writer.name("categoria")
        nullableStringAdapter.toJson(writer, value_.categoria)
        writer.name("texto")
        stringAdapter.toJson(writer, value_.texto)
        writer.name("creado_en")
        nullableStringAdapter.toJson(writer, value_.creadoEn)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SugerenciaMensajeDto").append(')')
    }
}
