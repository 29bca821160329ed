/*
 * Converts ReferidoDto to and from JSON with Moshi. Reading matches each key against options,
 * decodes its value with a delegate adapter and clears that key's bit in mask. When the object
 * ends, the mask picks either the plain constructor or a reflective one, cached in constructorRef,
 * that fills unseen properties with their declared defaults. Writing emits all five keys in a
 * fixed order through the same delegates.
 */
package com.branodor.core.network.api.dto.recompensas

import collections.AnnotationSets
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReferidoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReferidoDto>() {
    /**
     * Key order fixes the index that selectName returns, codigos 0 through referido_por 4,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("codigos",
        "recomendados", "pendientes_pago", "puede_poner_codigo", "referido_por")

    /**
     * The last lookup argument is the property name that Moshi puts in its error messages.
     */
    private val nullableListOfCodigoPerfilDtoAdapter:
            JsonAdapter<List<CodigoPerfilDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CodigoPerfilDto::class.java), AnnotationSets.EMPTY, "codigos")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        AnnotationSets.EMPTY, "recomendados")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        AnnotationSets.EMPTY, "puedePonerCodigo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        AnnotationSets.EMPTY, "referidoPor")

    @Volatile
    private var constructorRef: Constructor<ReferidoDto>? = null

    override fun fromJson(reader: JsonReader): ReferidoDto {
        var codigos: List<CodigoPerfilDto>? = null
        // Starting values are placeholders; an absent key keeps its mask bit set, and the
        // reflective constructor then uses the declared default instead.
        var recomendados: Int? = 0
        var pendientesPago: Int? = 0
        var puedePonerCodigo: Boolean? = false
        var referidoPor: String? = null
        // Bit i marks the property at options index i; all bits start set, meaning not yet seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // An explicit JSON null is kept and still counts as seen; a repeated key
                    // overwrites the earlier value.
                    codigos = nullableListOfCodigoPerfilDtoAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // This Int, pendientesPago and puedePonerCodigo throw on an explicit JSON null
                    // rather than taking the default.
                    recomendados =
                        intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("recomendados", "recomendados", reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    pendientesPago =
                        intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pendientesPago", "pendientes_pago",
                                reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    puedePonerCodigo =
                        booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("puedePonerCodigo", "puede_poner_codigo",
                                reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    referidoPor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x1 through 0x10 from -1 leaves 0xffffffe0, so every key was present.
        if (mask == 0xffffffe0.toInt()) {
            return ReferidoDto(
                codigos = codigos,
                recomendados = recomendados!!,
                pendientesPago = pendientesPago!!,
                puedePonerCodigo = puedePonerCodigo!!,
                referidoPor = referidoPor,
            )
        } else {
            // Example: {"recomendados": 3} leaves mask 0xfffffffd, so the other four properties
            // take their defaults through the constructor whose extra Int mask and marker
            // parameters follow the five fields.
            val localConstructor = constructorRef ?: ReferidoDto::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(codigos, recomendados, pendientesPago,
                puedePonerCodigo, referidoPor, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReferidoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null codigos and referido_por are still named here; the writer's serializeNulls setting
        // decides whether they appear.
        writer.name("codigos")
        nullableListOfCodigoPerfilDtoAdapter.toJson(writer, value_.codigos)
        writer.name("recomendados")
        intAdapter.toJson(writer, value_.recomendados)
        writer.name("pendientes_pago")
        intAdapter.toJson(writer, value_.pendientesPago)
        writer.name("puede_poner_codigo")
        booleanAdapter.toJson(writer, value_.puedePonerCodigo)
        writer.name("referido_por")
        nullableStringAdapter.toJson(writer, value_.referidoPor)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReferidoDto").append(')')
    }
}
