/*
 * Reads and writes DgoRefreshResponseDto as a flat JSON object with seven keys. fromJson matches
 * each key by its index in options and decodes it with one of three shared value adapters. It then
 * clears that key's bit in mask0, and unknown keys are skipped. After the object ends, the mask
 * picks the plain constructor when all seven keys appeared. Otherwise it picks a cached reflective
 * constructor that lets Kotlin supply defaults for the missing ones.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DgoRefreshResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DgoRefreshResponseDto>() {

    /**
     * The positions here are the indices selectName returns, so they must stay in step with the
     * numbered when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ok",
        "accountId",
        "bearerEmail",
        "bearerExp",
        "authorizedCount",
        "enabledCount",
        "error",
    )

    /**
     * Only ok uses a primitive Boolean adapter, so a JSON null for it fails rather than being
     * stored. The two nullable adapters are shared by every string and integer field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "ok")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountId")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "authorizedCount")

    override fun toString(): String = "GeneratedJsonAdapter(${DgoRefreshResponseDto::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): DgoRefreshResponseDto {
        // Starts as false so that, when "ok" is absent, the cast to Any on the reflective path is
        // non-null. The constructor then replaces it with the default because bit 0 stays set.
        var ok: Boolean? = false
        var accountId: String? = null
        var bearerEmail: String? = null
        var bearerExp: String? = null
        var authorizedCount: Int? = null
        var enabledCount: Int? = null
        var error: String? = null
        // Bit i set means the key at index i of options was not read; the low seven bits cover the
        // seven fields.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ok = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ok", "ok", reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 0))
                }
                1 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 1))
                }
                2 -> {
                    bearerEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 2))
                }
                3 -> {
                    bearerExp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 3))
                }
                4 -> {
                    authorizedCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 4))
                }
                5 -> {
                    enabledCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 5))
                }
                6 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xFFFFFFFF.toInt() xor (1 shl 6))
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF80 is -1 with bits 0 through 6 cleared, meaning every key was read. If only "ok"
        // and "error" arrive, the mask is 0xFFFFFFBE and the reflective path runs, leaving the
        // other five fields at null.
        if (mask0 == 0xFFFFFF80.toInt()) {
            return DgoRefreshResponseDto(
                ok = ok as Boolean,
                accountId = accountId,
                bearerEmail = bearerEmail,
                bearerExp = bearerExp,
                authorizedCount = authorizedCount,
                enabledCount = enabledCount,
                error = error,
            )
        }

        // The parameter types must match the data class constructor in declaration order, followed
        // by the int mask and the marker Kotlin appends for default arguments.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<DgoRefreshResponseDto> =
            __constructorRef ?: DgoRefreshResponseDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { __constructorRef = it }

        // The trailing null fills the marker slot, and mask0 tells the constructor which arguments
        // to replace with defaults.
        return localConstructor.newInstance(
            ok as Any,
            accountId,
            bearerEmail,
            bearerExp,
            authorizedCount,
            enabledCount,
            error,
            mask0,
            null,
        )
    }

    /**
     * All seven keys are written in order. Null fields go to the nullable adapters, so whether
     * they appear as null or are dropped follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DgoRefreshResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ok")
        booleanAdapter.toJson(writer, value_.ok)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value_.accountId)
        writer.name("bearerEmail")
        nullableStringAdapter.toJson(writer, value_.bearerEmail)
        writer.name("bearerExp")
        nullableStringAdapter.toJson(writer, value_.bearerExp)
        writer.name("authorizedCount")
        nullableIntAdapter.toJson(writer, value_.authorizedCount)
        writer.name("enabledCount")
        nullableIntAdapter.toJson(writer, value_.enabledCount)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    /**
     * Caches the reflective constructor lookup so that getDeclaredConstructor runs at most once
     * per adapter, apart from concurrent first calls.
     */
    @Volatile
    private var __constructorRef: Constructor<DgoRefreshResponseDto>? = null
}
