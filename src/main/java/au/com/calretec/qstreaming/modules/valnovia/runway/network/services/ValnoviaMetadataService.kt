/*
 * Declares Retrofit suspend endpoints for reference metadata (age ratings and languages) and for
 * the api/info resource.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.network.services

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.AgeRatings
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Info
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Languages
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.OPTIONS

interface ValnoviaMetadataService {
    @GET("api/meta/ageratings")
    suspend fun getAgeRatings(): Response<AgeRatings>

    /**
     * Sends OPTIONS with a Unit body type, so only the Response status carries meaning; GET on the
     * same path below fetches the info itself.
     */
    @OPTIONS("api/info")
    suspend fun isInfoAvailable(): Response<Unit>

    @GET("api/info")
    suspend fun getApiInfo(): Response<Info>

    @GET("api/meta/languages")
    suspend fun getLanguages(): Response<Languages>
}
