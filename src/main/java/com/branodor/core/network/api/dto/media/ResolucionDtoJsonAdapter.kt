/*
 * Converts ResolucionDto to and from JSON objects, matching keys through a fixed options table and
 * passing each value to a Moshi adapter for its type. fromJson collects fields into locals and
 * tracks in a bit mask which optional keys appeared. It then calls the primary constructor if all
 * of them appeared, or otherwise the constructor that fills in declared defaults, which is looked
 * up once and cached in constructorRef. toJson writes all eight keys in declaration order.
 */
package com.branodor.core.network.api.dto.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "BooleanLiteralArgument", "ClassName", "CyclomaticComplexMethod", "FunctionName", "LocalVariableName", "LongMethod", "LongParameterList", "MemberVisibilityCanBePrivate")
class ResolucionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ResolucionDto>() {
    /**
     * Index order here must match the when branches in fromJson: selectName returns 0 for etiqueta
     * through 7 for etag, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("etiqueta", "ancho", "alto", "tamano_bytes", "codec_video", "bitrate", "stream_url", "etag")

    /**
     * Shared by etiqueta and stream_url; Moshi's String adapter yields null for JSON null, which
     * fromJson rejects for these two keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "etiqueta")

    /**
     * Reused for ancho, alto and bitrate.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "ancho")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "tamanoBytes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "codecVideo")

    /**
     * Filled lazily on the first fromJson call that lacks an optional key; concurrent calls may
     * each perform the lookup, and any resulting reference works.
     */
    @Volatile
    private var constructorRef: Constructor<ResolucionDto>? = null

    override fun fromJson(reader: JsonReader): ResolucionDto {
        var etiqueta: String? = null
        var ancho: Int? = null
        var alto: Int? = null
        var tamanoBytes: Long? = null
        var codecVideo: String? = null
        var bitrate: Int? = null
        var streamUrl: String? = null
        var etag: String? = null
        // Bit i starts set for constructor parameter i; clearing it records that the key was
        // present, so the defaults constructor keeps the read value instead of the default. Bits 0
        // and 6 are never cleared because etiqueta and streamUrl have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    etiqueta = stringAdapter.fromJson(reader)
                    if (etiqueta == null) {
                        throw Util.unexpectedNull("etiqueta", "etiqueta", reader)
                    }
                }
                1 -> {
                    ancho = nullableIntAdapter.fromJson(reader)
                    // A JSON null also clears the bit, so null is passed explicitly; with a null
                    // default the result is the same.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    alto = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    tamanoBytes = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    codecVideo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    bitrate = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    streamUrl = stringAdapter.fromJson(reader)
                    if (streamUrl == null) {
                        throw Util.unexpectedNull("streamUrl", "stream_url", reader)
                    }
                }
                7 -> {
                    etag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff41 is -1 with bits 1 to 5 and 7 cleared, meaning all six optional keys appeared.
        // If only etag was missing, mask0 is 0xffffffc1 and the else branch runs.
        if (mask0 == 0xffffff41.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return ResolucionDto(
                etiqueta = etiqueta ?: throw Util.missingProperty("etiqueta", "etiqueta", reader),
                streamUrl = streamUrl ?: throw Util.missingProperty("streamUrl", "stream_url", reader),
                ancho = ancho,
                alto = alto,
                tamanoBytes = tamanoBytes,
                codecVideo = codecVideo,
                bitrate = bitrate,
                etag = etag,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ResolucionDto> = this.constructorRef ?: ResolucionDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow constructor order, then the mask and a null for the marker
            // parameter; a missing required key still throws missingProperty before the call.
            return localConstructor.newInstance(
                etiqueta ?: throw Util.missingProperty("etiqueta", "etiqueta", reader),
                    ancho,
                    alto,
                    tamanoBytes,
                    codecVideo,
                    bitrate,
            streamUrl ?: throw Util.missingProperty("streamUrl", "stream_url", reader),
            etag,
            mask0,
            null,
            )
        }
    }

    /**
     * Writes every key even when its value is null; JsonWriter then drops null-valued names unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: ResolucionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("etiqueta")
        stringAdapter.toJson(writer, value_.etiqueta)
        writer.name("ancho")
        nullableIntAdapter.toJson(writer, value_.ancho)
        writer.name("alto")
        nullableIntAdapter.toJson(writer, value_.alto)
        writer.name("tamano_bytes")
        nullableLongAdapter.toJson(writer, value_.tamanoBytes)
        writer.name("codec_video")
        nullableStringAdapter.toJson(writer, value_.codecVideo)
        writer.name("bitrate")
        nullableIntAdapter.toJson(writer, value_.bitrate)
        writer.name("stream_url")
        stringAdapter.toJson(writer, value_.streamUrl)
        writer.name("etag")
        nullableStringAdapter.toJson(writer, value_.etag)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length: 21 characters for the prefix, 13 for the class name and one
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("ResolucionDto").append(')')
        }
}
