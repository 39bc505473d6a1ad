/*
 * Maps the default locale's language to the three-letter code the ad service takes, falling back
 * to eng for any language not listed.
 */
package aero.panasonic.companion.model.advertising

import java.util.Locale

class DefaultAdLanguageProvider : AdvertisingLanguageProvider {
    override val languageCode: String
        get() {
            val locale = Locale.getDefault()
            // Only Chinese also depends on the country: zh with TW gives zho, while zh with CN or
            // with no country gives zhk.
            return when (locale.language) {
                "ar" -> "ara" //Arabic
                "gsw" -> "deu" //Swiss German
                "de" -> "deu" //German
                "fr" -> "fra" //French
                "it" -> "ita" //Italian
                "ja" -> "jpn" //Japanese
                "ko" -> "kor" //Korean
                "pt" -> "por" //Portuguese
                "es" -> "spa" //Spanish
                "tr" -> "tur" //Turkish
                "zh" ->
                    when (locale.country) {
                        "TW", "HK", "MO" -> "zho" //Chinese
                        else -> "zhk" //Chinese, other regions
                    }
                "en", null -> "eng" //English
                "haw" -> "eng" //Hawaiian
                else -> "eng" //English
            }
        }

}
