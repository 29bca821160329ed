/*
 * Converts SubtituloDto to and from JSON by walking the object with a JsonReader or JsonWriter.
 * fromJson stores each known key in a local, skips unknown keys and records in mask0 which
 * defaulted parameters were seen. It then calls the plain constructor when all were present, and
 * otherwise a cached reflective constructor that applies the Kotlin defaults. toJson writes all
 * six keys in a fixed order. The three delegate adapters are taken from Moshi once, when the
 * adapter is built, and reused on every call.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SubtituloDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubtituloDto>() {
    /**
     * The key order here fixes the indices that selectName returns, which the when in fromJson
     * matches as 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idioma", "etiqueta", "formato",
            "forced", "es_default", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "idioma")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "etiqueta")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "forced")

    /**
     * Cached the first time the default-filling path runs; concurrent first calls may each look it
     * up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubtituloDto>? = null

    /**
     * Capacity 34 is the exact length of GeneratedJsonAdapter(SubtituloDto): 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("SubtituloDto").append(')') }

    override fun fromJson(reader: JsonReader): SubtituloDto {
        var idioma: String? = null
        var etiqueta: String? = null
        var formato: String? = null
        var forced: Boolean? = false
        var esDefault: Boolean? = false
        var url: String? = null
        // All bits start set; each defaulted parameter clears the bit at its parameter position
        // once its key is read: etiqueta bit 1, forced bit 3, es_default bit 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; an explicit null for a non-null
                // field throws at once.
                0 -> idioma = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idioma",
                        "idioma", reader)
                1 -> {
                    // An explicit null is accepted and still clears the bit, which gives the same
                    // result as the default.
                    etiqueta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> formato = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formato",
                        "formato", reader)
                3 -> {
                    forced = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forced",
                            "forced", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    esDefault = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("esDefault", "es_default", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
            }
        }
        reader.endObject()
        // 0xffffffe5 is -1 with bits 1, 3 and 4 cleared (0x1a = 2 + 8 + 16), so every defaulted
        // key appeared, forced and esDefault were assigned, and the !! cannot fail.
        if (mask0 == 0xffffffe5.toInt()) {
            return SubtituloDto(
                idioma = idioma ?: throw Util.missingProperty("idioma", "idioma", reader),
                etiqueta = etiqueta,
                formato = formato ?: throw Util.missingProperty("formato", "formato", reader),
                forced = forced!!,
                esDefault = esDefault!!,
                url = url ?: throw Util.missingProperty("url", "url", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                    ?: SubtituloDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Set bits in mask0 tell this constructor which defaulted parameters to fill from
            // their declared defaults. For example, JSON without forced leaves mask0 = 0xffffffed,
            // so forced becomes false whatever is passed. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                idioma ?: throw Util.missingProperty("idioma", "idioma", reader),
                etiqueta,
                formato ?: throw Util.missingProperty("formato", "formato", reader),
                forced,
                esDefault,
                url ?: throw Util.missingProperty("url", "url", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubtituloDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idioma")
        stringAdapter.toJson(writer, value_.idioma)
        writer.name("etiqueta")
        nullableStringAdapter.toJson(writer, value_.etiqueta)
        writer.name("formato")
        stringAdapter.toJson(writer, value_.formato)
        writer.name("forced")
        booleanAdapter.toJson(writer, value_.forced)
        writer.name("es_default")
        booleanAdapter.toJson(writer, value_.esDefault)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
