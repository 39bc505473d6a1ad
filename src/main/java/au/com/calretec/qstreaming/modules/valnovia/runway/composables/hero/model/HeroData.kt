/*
 * Holds one hero item: a nullable image URL and texts, integer fallbacks, and a click callback
 * that defaults to a no-op.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model

data class HeroData(
    val uid: String,
    val imageUrl: String?,
    val fallbackAsset: Int,
    val fallbackText: Int,
    val title: String?,
    val subtitle: String?,
    val body: String?,
    val onCtaButtonClick: (String) -> Unit = {}
)
