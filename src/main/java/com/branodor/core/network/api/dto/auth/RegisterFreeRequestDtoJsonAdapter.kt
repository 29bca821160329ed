/*
 * Reads and writes RegisterFreeRequestDto as a JSON object through Moshi's streaming API.
 * username, password and celular are required strings: a JSON null or a missing key throws.
 * android_id and codigo_referido are optional and tracked in bits 3 and 4 of a mask. If both
 * optional keys appear, the constructor is called directly; otherwise a cached reflective defaults
 * constructor fills the missing ones. toJson always emits all five keys in the same order as
 * options.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterFreeRequestDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterFreeRequestDto>() {
    /**
     * Each name's index here selects its when branch and, for the two optional keys, its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "celular",
            "android_id", "codigo_referido")

    /**
     * Shared by the three required fields; a JSON null read through it becomes an unexpectedNull
     * failure.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "username")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "androidId")

    @Volatile
    private var constructorRef: Constructor<RegisterFreeRequestDto>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("RegisterFreeRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): RegisterFreeRequestDto {
        var username: String? = null
        var password: String? = null
        var celular: String? = null
        var androidId: String? = null
        var codigoReferido: String? = null
        // Only bits 3 and 4 are ever cleared, one per optional key read. Required fields are
        // checked for null instead of through the mask.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed and ignored, so extra fields in
                    // the body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                }
                1 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    celular = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("celular", "celular", reader)
                }
                3 -> {
                    androidId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    codigoReferido = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared. Example: a body without codigo_referido
        // keeps bit 4 set, so mask0 is 0xFFFFFFEF and the reflective path supplies the declared
        // null default.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterFreeRequestDto(
                username = username ?: throw Util.missingProperty("username", "username", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                celular = celular ?: throw Util.missingProperty("celular", "celular", reader),
                androidId = androidId,
                codigoReferido = codigoReferido
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RegisterFreeRequestDto> =
                this.constructorRef ?:
                    RegisterFreeRequestDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Required values are null-checked before this call as well, so a missing username
            // throws missingProperty on either branch. mask0 selects the defaulted parameters, and
            // null fills the marker slot.
            return localConstructor.newInstance(
                username ?: throw Util.missingProperty("username", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                celular ?: throw Util.missingProperty("celular", "celular", reader),
                androidId,
                codigoReferido,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterFreeRequestDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("celular")
        stringAdapter.toJson(writer, value.celular)
        writer.name("android_id")
        // Optional fields are passed to the writer even when null, rather than being left out.
        nullableStringAdapter.toJson(writer, value.androidId)
        writer.name("codigo_referido")
        nullableStringAdapter.toJson(writer, value.codigoReferido)
        writer.endObject()
    }
}
