package aero.panasonic.companion.model.playback

import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.userdata.PersistentEntityManager
import com.fasterxml.jackson.databind.ObjectMapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers how far each media item was watched (kept across starts) and which was watched last,
 * for the progress badges and the "continue watching" module.
 */
@Singleton
class PlaybackManager @Inject constructor(
        private val objectMapper: ObjectMapper,
        private val mediaDao: MediaDao,
        private val persistentEntityManager: PersistentEntityManager) {

    companion object {
        private const val PREFIX = "playback:"
        private const val LATEST = "playback-latest"
        private const val FIELD_PERCENTAGE = "percentage"
        private const val FIELD_URI = "mediaUri"
        /** From this fraction on, a media item counts as watched. */
        const val WATCHED = 0.95f
    }

    var latestPlayback: Playback? = null
        get() {
            if (field == null) {
                // Restores the last playback of an earlier run; its media is looked up again.
                val entity = persistentEntityManager[LATEST] ?: return null
                val uri = entity.data[FIELD_URI] ?: return null
                val media = try { mediaDao.getMediaDetail(uri) } catch (e: Exception) { null } ?: return null
                field = Playback().apply {
                    this.media = media
                    percentage = entity.data[FIELD_PERCENTAGE]?.toFloatOrNull() ?: 0f
                }
            }
            return field
        }
        set(value) {
            field = value
            val uri = value?.media?.mediaUri ?: return
            val data = mapOf(FIELD_URI to uri, FIELD_PERCENTAGE to value.percentage.toString())
            persistentEntityManager.add(PersistentEntityManager.newEntity(PREFIX + uri, data))
            persistentEntityManager.add(PersistentEntityManager.newEntity(LATEST, data))
        }

    private fun fraction(media: Media): Float {
        val uri = media.mediaUri ?: return 0f
        return persistentEntityManager[PREFIX + uri]?.data?.get(FIELD_PERCENTAGE)?.toFloatOrNull() ?: 0f
    }

    fun isInProgress(media: Media): Boolean = fraction(media).let { it > 0f && it < WATCHED }

    fun isWatched(media: Media): Boolean = fraction(media) >= WATCHED

    /** The progress in percent, 0..100. */
    fun getProgress(media: Media): Int = (fraction(media) * 100).toInt()
}
