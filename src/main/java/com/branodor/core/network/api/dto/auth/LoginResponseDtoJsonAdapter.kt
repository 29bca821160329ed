/*
 * Converts LoginResponseDto to and from JSON objects through Moshi, and hands the nested usuario
 * object to the adapter Moshi supplies for UsuarioDto. fromJson reads keys in any order and skips
 * unknown ones. success must be present and non-null, while the four optional keys are tracked in
 * a bitmask. When all four appear the constructor is called directly; otherwise a reflective
 * defaults constructor, looked up once and cached, fills the absent ones with null. toJson writes
 * all five names in declaration order.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginResponseDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoginResponseDto>() {

    /**
     * The index of each name is the case number returned by selectName below, so both lists must
     * stay aligned.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "success",
                    "token",
                    "usuario",
                    "error",
                    "code"
            )

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * Shared by token, error and code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Reads the nested usuario object, which may be null.
     */
    private val nullableUsuarioDtoAdapter: JsonAdapter<UsuarioDto?> =
            moshi.adapter(UsuarioDto::class.java, emptySet(), "usuario")

    /**
     * Holds the defaults constructor after its first lookup, so reflection runs once per adapter
     * instance unless two threads race.
     */
    @Volatile
    private var constructorRef: Constructor<LoginResponseDto>? = null

    override fun fromJson(reader: JsonReader): LoginResponseDto {
        var success: Boolean? = null
        var token: String? = null
        var usuario: UsuarioDto? = null
        var error: String? = null
        var code: String? = null
        // Bits 1 to 4 belong to token, usuario, error and code in parameter order. Each bit starts
        // set and is cleared when its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null success throws here; an absent one throws after the loop.
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "success", "success", reader
                    )

                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    // This clears bit 1 for token: -1 becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    usuario = nullableUsuarioDtoAdapter.fromJson(reader)
                    // This clears bit 2 for usuario.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // This clears bit 3 for error.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // This clears bit 4 for code. Once all four optional keys appear, mask0 is -1
                    // minus 2+4+8+16=30, which is 0xffffffe1.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent optional key leaves its bit set and sends construction down the reflective
        // path. For example, a reply holding only success keeps mask0 at -1, so all four fields
        // get their null default.
        if (mask0 == 0xffffffe1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoginResponseDto(
                    success = success ?: throw Util.missingProperty("success", "success", reader),
                    token = token,
                    usuario = usuario,
                    error = error,
                    code = code
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginResponseDto> = this.constructorRef ?:
                LoginResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, UsuarioDto::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments must follow the getDeclaredConstructor parameter list above, ending
            // with mask0 and a null marker.
            return localConstructor.newInstance(
                 success ?: throw Util.missingProperty("success", "success", reader), token,
                usuario, error, code, /* bitmask-0 */ mask0, /* DefaultConstructorMarker */ null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: LoginResponseDto?) {
        // Null input is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("usuario")
        nullableUsuarioDtoAdapter.toJson(writer, value_.usuario)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }


    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LoginResponseDto").append(')')
    }
}
