/*
 * Converts between JSON objects holding an "accounts" array and DgoAccountsResponseDto. The list
 * elements go through the adapter Moshi supplies for List<DgoAccountDto>. fromJson records in a
 * bitmask whether "accounts" was present, then builds the DTO with its plain constructor. When the
 * key is missing, it uses a reflectively found default-filling constructor cached in
 * __constructorRef instead. toJson writes the single field back through the same list adapter.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DgoAccountsResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DgoAccountsResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accounts")

    private val listOfDgoAccountDtoAdapter: JsonAdapter<List<DgoAccountDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DgoAccountDto::class.java), emptySet(), "accounts")

    override fun toString(): String = "GeneratedJsonAdapter(${DgoAccountsResponseDto::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): DgoAccountsResponseDto {
        var accounts: List<DgoAccountDto>? = null
        // Bit 0 set means "accounts" has not been seen yet. The mask starts at -1 (all bits set),
        // and reading the key turns it into -2 (0xFFFFFFFE).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key raises a data exception naming "accounts" instead
                    // of storing null. A repeated key simply overwrites the earlier list.
                    accounts =
                        listOfDgoAccountDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accounts",
                            "accounts",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                -1 ->
                    {
                        reader.skipName()
                        reader.skipValue()
                    }
            }
        }
        reader.endObject()
        // If the mask is still -1, the key was absent, so the synthetic constructor receives null
        // plus the mask bit and Kotlin substitutes the parameter's default.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            DgoAccountsResponseDto(
                accounts = accounts!!,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DgoAccountsResponseDto> =
                __constructorRef ?: DgoAccountsResponseDto::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { __constructorRef = it }
            localConstructor.newInstance(
                accounts,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DgoAccountsResponseDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        listOfDgoAccountDtoAdapter.toJson(writer, value_.accounts)
        writer.endObject()
    }

    /**
     * Caches the reflective constructor lookup; volatile makes a stored value visible to other
     * threads, and a race merely repeats the lookup.
     */
    @Volatile
    private var __constructorRef: Constructor<DgoAccountsResponseDto>? = null
}
