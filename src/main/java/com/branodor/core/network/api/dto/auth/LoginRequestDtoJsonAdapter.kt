/*
 * Converts LoginRequestDto to and from JSON objects keyed identificador, password and android_id
 * through Moshi. fromJson accepts keys in any order and skips unknown keys. It rejects a JSON null
 * for either required string, and fails after the loop if one is absent. Whether android_id
 * appeared decides between the plain constructor and a reflective defaults constructor cached in
 * constructorRef. toJson writes the three names in a fixed order.
 */
package com.branodor.core.network.api.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginRequestDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoginRequestDto>() {

    /**
     * Positions here are the case numbers in fromJson's when, so reordering names requires
     * reordering branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "identificador",
                    "password",
                    "android_id"
            )

    /**
     * Shared by identificador and password.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "identificador")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "androidId")

    /**
     * Set the first time the defaults path runs and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<LoginRequestDto>? = null

    override fun fromJson(reader: JsonReader): LoginRequestDto {
        var identificador: String? = null
        var password: String? = null
        var androidId: String? = null
        // Only bit 2, the position of androidId, is cleared in this method. The bits for the two
        // required parameters stay set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null identificador throws at once, while a missing one is reported only after
                // endObject.
                0 -> identificador = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "identificador", "identificador", reader
                    )

                // Password follows the same rule: a JSON null fails here, and absence fails later.
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "password", "password", reader
                    )

                2 -> {
                    androidId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with android_id present, -1 and 0xfffffffb leaves 0xfffffffb, so the direct
        // constructor runs. Without it, mask0 stays -1 and the reflective path supplies the null
        // default.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LoginRequestDto(
                    identificador = identificador ?: throw Util.missingProperty("identificador", "identificador", reader),
                    password = password ?: throw Util.missingProperty("password", "password", reader),
                    androidId = androidId
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginRequestDto> = this.constructorRef ?:
                LoginRequestDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The required values are still checked here, so a missing identificador or password
            // fails on this path too.
            return localConstructor.newInstance(
                 identificador ?: throw Util.missingProperty("identificador", "identificador", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                androidId,
                /* bitmask-0 */ mask0, /* DefaultConstructorMarker */ null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: LoginRequestDto?) {
        if (value_ == null) {
            // Null input is refused; a nullSafe wrapper is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identificador")
        stringAdapter.toJson(writer, value_.identificador)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("android_id")
        nullableStringAdapter.toJson(writer, value_.androidId)
        writer.endObject()
    }


    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LoginRequestDto").append(')')
    }
}
