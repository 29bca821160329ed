package compat.moshi

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

/**
 * Compat: stands for com.squareup.moshi.internal.Util as Moshi's codegen adapters use it, with
 * DEFAULT_CONSTRUCTOR_MARKER typed non-null (the library marks it @Nullable); hands on to Util.
 */
object Util {
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER!!

    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader)

    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader)
}
