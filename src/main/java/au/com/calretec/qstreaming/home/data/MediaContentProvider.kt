/*
 * Adapts the media content data layer to the generic stream data provider. Cached and fresh
 * lookups both delegate to the data layer, and entries are keyed with the same key function the
 * cache uses.
 */
package au.com.calretec.qstreaming.home.data

import au.com.calretec.qstreaming.common.data.State
import au.com.calretec.qstreaming.common.data.StreamDataProvider
import au.com.calretec.qstreaming.common.log.Logger
import au.com.calretec.qstreaming.home.data.model.EntertainmentMetadata
import au.com.calretec.qstreaming.home.network.MediaContentRequestParams
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
open class MediaContentProvider @Inject constructor(
		private val mediaContentDataLayer: MediaContentDataLayer,
		logger: Logger
) : StreamDataProvider<MediaContentRequestParams, EntertainmentMetadata>(logger) {
	override fun getRefreshed(obj: MediaContentRequestParams): Observable<State<EntertainmentMetadata>> {
		return super.getRefreshed(obj)
	}

	override fun getKeyForObject(obj: MediaContentRequestParams) = MediaContentCache.getCacheKey(obj)

	override fun getCached(obj: MediaContentRequestParams) =
			mediaContentDataLayer.getCachedMediaContent(obj)

	override fun getFresh(obj: MediaContentRequestParams) =
			mediaContentDataLayer.getFreshMediaContent(obj)

	/**
	 * Returns false for every result, so a loaded entry is never reported as needing a refresh.
	 */
	override fun shouldRefresh(obj: EntertainmentMetadata): Boolean {
		return false
	}
}
