/*
 * Reads and writes SeccionDto as a JSON object. fromJson matches each key to a slot index, decodes
 * it through one of the shared delegate adapters, and marks each defaulted field it sees in a
 * bitmask. The mask then picks either a direct constructor call or the Kotlin defaults
 * constructor, looked up by reflection. toJson writes all seven fields back in a fixed order, and
 * the only mutable state is the cached reflective constructor.
 */
package com.branodor.core.network.api.dto.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SeccionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SeccionDto>() {
    /**
     * The order here fixes the indices that selectName returns in fromJson, so it must stay in
     * step with when branches 0 to 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "tipo", "nombre", "filtro", "orden", "limite", "items")

    /**
     * One String adapter is shared by id, tipo and nombre.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    @Suppress("UNCHECKED_CAST")
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "filtro",
        )

    /**
     * Shared by orden and limite; it yields a boxed Int, so an explicit JSON null reaches the
     * unexpectedNull throw instead of becoming 0.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orden")

    private val nullableListOfContentItemDtoAdapter: JsonAdapter<List<ContentItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContentItemDto::class.java,
            ),
            emptySet(),
            "items",
        )

    @Volatile
    private var constructorRef: Constructor<SeccionDto>? = null

    override fun toString(): String =
        buildString(32) { append("GeneratedJsonAdapter(").append("SeccionDto").append(')') }

    override fun fromJson(reader: JsonReader): SeccionDto {
        var id: String? = null
        var tipo: String? = null
        var nombre: String? = null
        var filtro: Map<String, Any?>? = null
        // orden and limite start at 0, matching their declared defaults, but on the reflective
        // path the defaults constructor ignores them whenever their mask bit is still set.
        var orden: Int = 0
        var limite: Int = 0
        var items: List<ContentItemDto>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for any unlisted key; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                // A JSON null for a required string fails here, while a key that never appears
                // fails later with missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> tipo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tipo", "tipo", reader)
                2 -> nombre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nombre", "nombre", reader)
                3 -> {
                    filtro = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    // Each defaulted field clears its own bit, 0x8 for parameter index 3 up to
                    // 0x40 for index 6, even when the value read is null.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    orden = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orden", "orden", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    limite = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limite", "limite", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    items = nullableListOfContentItemDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0x78 covers the bits of the four defaulted parameters, and the mask equals its inverse
        // only when all four keys were present, so no default is needed and the plain constructor
        // is used.
        if (mask0 == 0x78.inv()) {
            return SeccionDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                tipo = tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
                nombre = nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
                filtro = filtro,
                orden = orden,
                limite = limite,
                items = items,
            )
        }

        // Example: JSON without limite leaves bit 0x20 set, so this path runs and the defaults
        // constructor uses 0 for limite while keeping the other values read.
        val localConstructor: Constructor<SeccionDto> =
            this.constructorRef ?: SeccionDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The last two arguments are the mask and a null marker, which the defaults constructor's
        // signature requires.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            tipo ?: throw Util.missingProperty("tipo", "tipo", reader),
            nombre ?: throw Util.missingProperty("nombre", "nombre", reader),
            filtro,
            orden,
            limite,
            items,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SeccionDto?,
    ) {
        // A null DTO is refused; nullable output needs this adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("tipo")
        stringAdapter.toJson(writer, value_.tipo)
        writer.name("nombre")
        stringAdapter.toJson(writer, value_.nombre)
        writer.name("filtro")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.filtro)
        writer.name("orden")
        intAdapter.toJson(writer, value_.orden)
        writer.name("limite")
        intAdapter.toJson(writer, value_.limite)
        writer.name("items")
        nullableListOfContentItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
