package aero.panasonic.companion.model.advertising

/**
 * Supplies the language sent with each advertising request.
 */
interface AdvertisingLanguageProvider {
    /**
     * @return three-letter language code
     */
    val languageCode: String
}
