/*
 * Wraps the metadata service in suspend calls. The availability check reads only the response
 * status; every other call unwraps the body through bodyOrThrow.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.AgeRating
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.AgeRatings
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Info
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Language
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Languages
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService
import au.com.calretec.qstreaming.modules.valnovia.runway.network.utils.bodyOrThrow

class ValnoviaMetadataRepository(private val valnoviaMetadataService: ValnoviaMetadataService) {
  /**
   * True only when the info response has a successful (2xx) status; its body is never read.
   */
  suspend fun isApiAvailable(): Boolean {
    return valnoviaMetadataService.isInfoAvailable().isSuccessful
  }

  suspend fun getApiInfo(): Info = valnoviaMetadataService.getApiInfo().bodyOrThrow()

  /**
   * The body is parsed as the AgeRatings wrapper, and only its inner list reaches callers.
   */
  suspend fun getAgeRatings(): List<AgeRating> = valnoviaMetadataService.getAgeRatings().bodyOrThrow<AgeRatings>().ageRatings

  /**
   * Same unwrapping as getAgeRatings, returning the languages list from the Languages wrapper.
   */
  suspend fun getLanguages(): List<Language> = valnoviaMetadataService.getLanguages().bodyOrThrow<Languages>().languages
}
