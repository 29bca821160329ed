/*
 * Converts between JSON objects and ChannelListResponseDto, reading and writing the single "data"
 * key and passing the channel list to a List<ChannelDto> adapter obtained from Moshi. fromJson
 * tracks with one mask bit whether "data" appeared and picks the plain constructor or the defaults
 * constructor accordingly. toJson always writes "data".
 */
package com.branodor.core.network.api.dto.live_tv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChannelListResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChannelListResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Moshi builds this adapter from the parameterized List<ChannelDto> type, so each element is
     * read through the adapter Moshi supplies for ChannelDto.
     */
    private val nullableListOfChannelDtoAdapter: JsonAdapter<List<ChannelDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChannelDto::class.java),
            emptySet(),
            "canales",
        )

    @Volatile
    private var constructorRef: Constructor<ChannelListResponseDto>? = null

    override fun fromJson(reader: JsonReader): ChannelListResponseDto {
        @Suppress("LocalVariableName")
        var _mask0 = -1
        var canales: List<ChannelDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    canales = nullableListOfChannelDtoAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1.inv())
                }

                else -> {}
            }
        }
        reader.endObject()

        // 0xfffffffe is -1 with only bit 0 cleared, meaning "data" was present, possibly as null.
        // An absent key leaves the mask at -1 and goes to the defaults constructor, which sets
        // canales to its default of null.
        if (_mask0 == 0xfffffffe.toInt()) {
            return ChannelListResponseDto(
                canales = canales,
            )
        }

        // The signature is the List parameter, the int mask, then the marker; it is looked up once
        // and cached in constructorRef.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: ChannelListResponseDto::class.java.getDeclaredConstructor(
            List::class.java,
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return constructor.newInstance(
            canales,
            _mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelListResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableListOfChannelDtoAdapter.toJson(writer, value_.canales)

        writer.endObject()
    }

    /**
     * 44 is the exact length of "GeneratedJsonAdapter(ChannelListResponseDto)" (21 + 22 + 1
     * characters).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChannelListResponseDto").append(')')
    }
}
