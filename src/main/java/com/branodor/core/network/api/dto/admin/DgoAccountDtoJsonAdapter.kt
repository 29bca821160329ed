/*
 * Reads and writes DgoAccountDto as a JSON object with nine keys, using one adapter per property
 * type: a string adapter for id, a nullable string adapter for the five optional texts, a
 * list-of-string adapter for both channel lists and a boxed Boolean adapter for lastRefreshOk.
 * fromJson fills local variables and tracks the supplied defaulted properties in mask0. It then
 * either calls the constructor directly or uses the cached reflective defaults constructor. toJson
 * emits all nine keys in declaration order.
 */
package com.branodor.core.network.api.dto.admin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DgoAccountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DgoAccountDto>() {
    /**
     * This index order must stay in step with branches 0 to 8 in fromJson. Reordering a name would
     * route its value to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "email",
        "bearerToken", "authorizedChannels", "enabledChannels", "lastRefreshAt", "lastRefreshOk",
        "lastRefreshError")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Both channel lists share this adapter. A JSON null from it is turned into an error by the
     * caller rather than accepted.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "authorizedChannels")

    /**
     * javaObjectType requests the boxed Boolean, so JSON null is a legal value for lastRefreshOk.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "lastRefreshOk")

    /**
     * This is set lazily on the first parse that misses a defaulted key. Concurrent first calls
     * may each look it up, and any of the results works afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<DgoAccountDto>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DgoAccountDto").append(')') }

    override fun fromJson(reader: JsonReader): DgoAccountDto {
        var id: String? = null
        var name: String? = null
        var email: String? = null
        var bearerToken: String? = null
        var authorizedChannels: List<String>? = null
        var enabledChannels: List<String>? = null
        var lastRefreshAt: String? = null
        var lastRefreshOk: Boolean? = null
        var lastRefreshError: String? = null
        // Bit n stands for constructor parameter n. Bits 1 to 8 are cleared as those keys are
        // read, and bit 0 (id) stays set because id has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id throws here, while an absent id is caught only after the
                // loop, by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    bearerToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // The channel lists default to empty but reject an explicit null, unlike the
                    // String? properties, which accept null and still clear their bit.
                    authorizedChannels = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("authorizedChannels", "authorizedChannels", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    enabledChannels = listOfStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("enabledChannels", "enabledChannels", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    lastRefreshAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    lastRefreshOk = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    lastRefreshError = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE01 is -1 with bits 1 to 8 cleared, so this branch runs only when all eight
        // defaulted keys appeared. A repeated key clears the same bit again, and its later value
        // wins. The list casts below cannot fail, since each list read either stored a non-null
        // value or threw.
        if (mask0 == 0xFFFFFE01.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DgoAccountDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                email = email,
                bearerToken = bearerToken,
                authorizedChannels = authorizedChannels as List<String>,
                enabledChannels = enabledChannels as List<String>,
                lastRefreshAt = lastRefreshAt,
                lastRefreshOk = lastRefreshOk,
                lastRefreshError = lastRefreshError
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                DgoAccountDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, List::class.java,
                List::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: {"id":"a","name":"n"} gives mask0 0xFFFFFFFD, so name keeps "n" while email
            // through lastRefreshError take their defaults (null, or emptyList for both channel
            // lists).
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                email,
                bearerToken,
                authorizedChannels,
                enabledChannels,
                lastRefreshAt,
                lastRefreshOk,
                lastRefreshError,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DgoAccountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key, bearerToken included, is named on each call. Null values reach the output
        // only when the writer's serializeNulls is on.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("bearerToken")
        nullableStringAdapter.toJson(writer, value_.bearerToken)
        writer.name("authorizedChannels")
        listOfStringAdapter.toJson(writer, value_.authorizedChannels)
        writer.name("enabledChannels")
        listOfStringAdapter.toJson(writer, value_.enabledChannels)
        writer.name("lastRefreshAt")
        nullableStringAdapter.toJson(writer, value_.lastRefreshAt)
        writer.name("lastRefreshOk")
        nullableBooleanAdapter.toJson(writer, value_.lastRefreshOk)
        writer.name("lastRefreshError")
        nullableStringAdapter.toJson(writer, value_.lastRefreshError)
        writer.endObject()
    }
}
