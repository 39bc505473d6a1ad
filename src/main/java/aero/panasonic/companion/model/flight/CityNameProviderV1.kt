/*
 * Looks up city names in a bundled JSON asset that maps codes to names; the asset is read once, on
 * the first lookup.
 */
package aero.panasonic.companion.model.flight

import android.content.Context

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CityNameProviderV1 @Inject constructor(
        private val context: Context,
        private val objectMapper: ObjectMapper
) : CityNameProvider {

    /**
     * Loaded on first access; if the asset cannot be opened or parsed, an empty map is used, so
     * every lookup returns an empty string.
     */
    private val codes: Map<String, String> by lazy {
        return@lazy try {
            val inputStream = context.assets.open("citycodes.json")
            objectMapper.readValue(inputStream, object : TypeReference<Map<String, String>>() {})
        } catch (e: IOException) {
            val empty = HashMap<String, String>()
            LOG.error("Error mapping city code", e)
            empty
        }
    }

    /**
     * Keys are uppercased before lookup, so "lis" and "LIS" match the same entry; an unknown code
     * returns "" rather than null.
     */
    override fun getCityName(iata: String) = codes[iata.uppercase(Locale.ROOT)] ?: ""


    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(CityNameProviderV1::class.java)
    }
}
