/*
 * Gson serializer and deserializer pair that carries Joda DateTime values as ISO 8601 strings.
 */
package com.dorrodor.business.mappers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime

/**
 * Writes a DateTime as its ISO 8601 text and reads it back.
 */
class DateTimeGsonParser : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    /**
     * A null value yields no element; otherwise the text is DateTime.toString, the ISO 8601 form
     * with milliseconds and offset.
     */
    override fun serialize(src: DateTime?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? =
        src?.let { JsonPrimitive(it.toString()) }

    /**
     * Only null or empty text gives null; anything else goes to DateTime.parse, which throws on
     * text it can't read.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? =
        json?.asString?.takeIf { it.isNotEmpty() }?.let { DateTime.parse(it) }
}
