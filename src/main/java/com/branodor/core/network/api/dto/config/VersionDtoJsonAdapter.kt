/*
 * Reads and writes VersionDto as a JSON object with the keys version_code, version_name, apk_url
 * and notas. fromJson gathers each value into a local and skips unknown keys. It then calls the
 * primary constructor when notas was read, or a cached reflective constructor that can apply
 * defaults when notas was absent. toJson always writes all four keys in the same order.
 */
package com.branodor.core.network.api.dto.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VersionDto>() {
  /**
   * The key order fixes the indexes that selectName returns, from 0 for version_code to 3 for
   * notas; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version_code", "version_name",
      "apk_url", "notas")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "versionCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionName")

  /**
   * Looked up on the first object that lacks notas and reused after that; a race between threads
   * at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VersionDto>? = null

  override fun fromJson(reader: JsonReader): VersionDto {
    var versionCode: Int? = null
    var versionName: String? = null
    var apkUrl: String? = null
    var notas: String? = null
    // Bit mask of parameters to default: every bit starts set, and reading notas clears bit 3
    // (value 8), which leaves 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for any key throws here, while an absent key is only reported after
        // endObject.
        0 -> versionCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionCode",
            "version_code", reader)
        1 -> versionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("versionName",
            "version_name", reader)
        2 -> apkUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apkUrl",
            "apk_url", reader)
        3 -> {
          notas = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notas", "notas",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with all four keys, mask0 is 0xfffffff7 and the direct constructor runs; without
    // notas, mask0 stays -1 and the else branch lets the constructor supply notas from its
    // default.
    if (mask0 == 0xfffffff7.toInt()) {
      return VersionDto(
        versionCode = versionCode ?: throw Util.missingProperty("versionCode", "version_code",
            reader),
        versionName = versionName ?: throw Util.missingProperty("versionName", "version_name",
            reader),
        apkUrl = apkUrl ?: throw Util.missingProperty("apkUrl", "apk_url", reader),
        notas = notas as String,
      )
    } else {
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<VersionDto> = constructorRef ?:
          VersionDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and required fields still throw
      // missingProperty when absent.
      return localConstructor.newInstance(
          versionCode ?: throw Util.missingProperty("versionCode", "version_code", reader),
          versionName ?: throw Util.missingProperty("versionName", "version_name", reader),
          apkUrl ?: throw Util.missingProperty("apkUrl", "apk_url", reader),
          notas,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VersionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version_code")
    intAdapter.toJson(writer, value_.versionCode)
    writer.name("version_name")
    stringAdapter.toJson(writer, value_.versionName)
    writer.name("apk_url")
    stringAdapter.toJson(writer, value_.apkUrl)
    writer.name("notas")
    stringAdapter.toJson(writer, value_.notas)
    writer.endObject()
  }

  /**
   * A capacity of 32 fits the 21 + 10 + 1 characters of the result exactly.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("VersionDto").append(')') }
}
