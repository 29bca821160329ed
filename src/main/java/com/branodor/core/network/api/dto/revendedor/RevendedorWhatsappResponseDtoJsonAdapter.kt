/*
 * Converts RevendedorWhatsappResponseDto to and from a JSON object with keys success and whatsapp,
 * using Moshi-provided adapters for a boolean and a nullable string. fromJson tracks the keys it
 * finds in a bit mask. It builds the object directly when both keys appear, and otherwise goes
 * through the reflected Kotlin defaults constructor, cached in constructorRef, so absent keys
 * become false and null.
 */
package com.branodor.core.network.api.dto.revendedor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class RevendedorWhatsappResponseDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RevendedorWhatsappResponseDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "whatsapp")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "whatsapp")

  @Volatile
  private var constructorRef: Constructor<RevendedorWhatsappResponseDto>? = null

  override fun fromJson(reader: JsonReader): RevendedorWhatsappResponseDto {
    // false is only a placeholder: if success is absent, bit 0 stays set and the defaults
    // constructor substitutes the declared default instead.
    var success: Boolean? = false
    var whatsapp: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
          // A JSON null for success throws rather than falling back to false; only an absent key
          // uses the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          whatsapp = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Clearing both bits leaves 0xfffffffc. Example: {"success":true} clears only bit 0, giving
    // 0xfffffffd, so whatsapp comes from the default null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RevendedorWhatsappResponseDto(
          success = success!!,
          whatsapp = whatsapp
      )
    } else {
      // Some parameters are missing: use the synthetic defaults constructor, cached after first lookup
      val localConstructor: Constructor<RevendedorWhatsappResponseDto> =
          this.constructorRef ?: RevendedorWhatsappResponseDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter that distinguishes the defaults constructor
      // from the primary one.
      return localConstructor.newInstance(
          success,
          whatsapp,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always named; a null whatsapp is written as JSON null or dropped, depending on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RevendedorWhatsappResponseDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("whatsapp")
    nullableStringAdapter.toJson(writer, value_.whatsapp)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("RevendedorWhatsappResponseDto").append(')') }
}
