/*
 * Converts objects to and from JSON with Gson, writing Joda DateTime values as their toString text
 * and reading them back with DateTime.parse. Every call builds a new Gson from the one shared
 * builder, so the adapters registered in init apply to each conversion.
 */
package au.com.calretec.qstreaming.common.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime

@Singleton
open class SerializerUtil @Inject constructor() {

    private val gsonBuilder = GsonBuilder()

    init {

        // Registers the reader and writer separately for DateTime, so text written by the
        // serializer below parses back to the same value.
        gsonBuilder.registerTypeAdapter(DateTime::class.java, JsonDeserializer<DateTime> { json, typeOfT, context -> DateTime.parse(json.asString) })
        gsonBuilder.registerTypeAdapter(DateTime::class.java, JsonSerializer<DateTime> { src, typeOfSrc, context -> JsonPrimitive(src.toString()) })
    }

    open fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gsonBuilder.create().fromJson(json, clazz)
    }

    open fun <T> fromJson(json: String, type: Type): T {
        return gsonBuilder.create().fromJson(json, type)
    }

    open fun toJson(obj: Any): String {
        return gsonBuilder.create().toJson(obj)
    }

    open fun toJson(obj: Any, type: Type): String {
        return gsonBuilder.create().toJson(obj, type)
    }
}
