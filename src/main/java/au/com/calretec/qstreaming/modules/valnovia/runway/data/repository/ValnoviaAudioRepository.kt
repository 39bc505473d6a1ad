/*
 * Keeps a local Room copy of the audio catalogue from ValnoviaAudioService, reading tables first
 * and calling the service only when the needed rows are absent. Root audios are fetched after the
 * genre and category tables are loaded, because their names are looked up during mapping. Every
 * audio inserted in this class also gets its title images stored afterwards. Group entries are
 * filled lazily: a cached "audioGroup" with blank itemUids is refetched, and its children are
 * inserted.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.audio.Audio
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Playback
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toAudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toCategoryEntities
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toGenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toImageEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService
import au.com.calretec.qstreaming.modules.valnovia.runway.network.utils.bodyOrThrow

class ValnoviaAudioRepository(
    private val valnoviaAudioService: ValnoviaAudioService,
    private val valnoviaDatabase: ValnoviaDatabase
) {

    /**
     * Only titleImages entries with a non-null original become image rows, each tagged with the
     * audio's uid and ImageType.Title.
     */
    private suspend fun insertImagesForAudio(audio: Audio) {
        val titleEntities = audio.titleImages.mapNotNull { title ->
            title.original?.toImageEntity(audio.uid, ImageType.Title)
        }
        valnoviaDatabase.imageDao().insert(*titleEntities.toTypedArray())
    }

    suspend fun fetchAllRootAudios() {
        // Any existing root row skips the network entirely, so a non-empty root list is never
        // refreshed by this method.
        if (valnoviaDatabase.audioDao().getAllRoot().isNotEmpty()) return

        val result = valnoviaAudioService.getAllAudios().bodyOrThrow()

        val audios = result.items
        // Each of these reads may trigger its own fetch when its table is empty. The resulting
        // uid-to-name maps let toAudioEntity store names instead of raw uids.
        val genres = getAudioGenres()
        val mappedGenres = genres.associate { genre -> genre.uid to genre.name }

        val categories = getAudioCategories()
        val mappedCategories = categories.associate { group -> group.uid to group.title }

        // Every entity built here is given location "_root".
        val audioEntity = audios.map { audio ->
            audio.toAudioEntity(
                location = "_root",
                genreMap = mappedGenres,
                categoryMap = mappedCategories
            )
        }
        valnoviaDatabase.audioDao().insert(*audioEntity.toTypedArray())

        // Images are inserted only after all audio rows are written.
        audios.forEach {
            insertImagesForAudio(it)
        }
    }

    suspend fun fetchAudioCategories() {
        // This guard and the one in fetchAudioGenres mirror fetchAllRootAudios: cached rows for
        // ContentType.Audio mean no network call.
        val categories = valnoviaDatabase.categoryDao().getAllWithAssociation(ContentType.Audio.rawValue)
        if (categories.isNotEmpty()) return

        val result = valnoviaAudioService.getAudioCategories().bodyOrThrow()
        val entities = result.toCategoryEntities(ContentType.Audio)

        valnoviaDatabase.categoryDao().insert(*entities.toTypedArray())
    }

    suspend fun fetchAudioGenres() {
        val genres = valnoviaDatabase.genreDao().getAllWithAssociation(ContentType.Audio.rawValue)
        if (genres.isNotEmpty()) return

        val result = valnoviaAudioService.getAudioGenres().bodyOrThrow()
        val items = result.items

        valnoviaDatabase.genreDao().insert(
            *items.map { it.toGenreEntity(ContentType.Audio) }.toTypedArray()
        )
    }

    suspend fun getAllAudioEntities(): List<AudioEntity> {
        val data = valnoviaDatabase.audioDao().getAllRoot()

        // The block runs only when the first query is empty. If the fetch inserts nothing, the
        // second query returns an empty list too.
        return data.ifEmpty {
            fetchAllRootAudios()
            valnoviaDatabase.audioDao().getAllRoot()
        }
    }

    suspend fun getAudioCategories(): List<CategoryEntity> {
        val categories = valnoviaDatabase.categoryDao().getAllWithAssociation(ContentType.Audio.rawValue)
        if (categories.isNotEmpty()) return categories

        fetchAudioCategories()
        return valnoviaDatabase.categoryDao().getAllWithAssociation(ContentType.Audio.rawValue)
    }

    /**
     * There are three outcomes: an unknown uid is fetched and stored, a cached non-group or filled
     * group is returned as is, and a cached group with blank itemUids is refetched.
     */
    suspend fun getAudioFromUid(uid: String): AudioEntity {
        val existing = valnoviaDatabase.audioDao().findByUid(uid)

        if (existing == null) {
            val audio = valnoviaAudioService.getAudioFromUid(uid).bodyOrThrow()
            val entity = audio.toAudioEntity()
            valnoviaDatabase.audioDao().insert(entity)
            insertImagesForAudio(audio)
            return entity
        }

        // For example, a row with type "audioGroup" and itemUids "" falls through to the refetch,
        // while the same row with "x; y" is returned directly.
        if (existing.type != "audioGroup" || !existing.itemUids.isNullOrBlank()) {
            return existing
        }

        // Refetch and update the stored item uids of the parent entity
        val audio = valnoviaAudioService.getAudioFromUid(uid).bodyOrThrow()
        val updated = audio.toAudioEntity()

        // Only the itemUids column is updated. A null becomes "", so a group whose response still
        // has no item uids stays blank and is refetched on every call.
        valnoviaDatabase.audioDao().updateByUid(uid, updated.itemUids ?: "")

        // Insert children
        val children = audio.items.map { it.toAudioEntity() }
        valnoviaDatabase.audioDao().insert(*children.toTypedArray())

        audio.items.forEach {
            insertImagesForAudio(it)
        }

        // The freshly mapped entity is returned rather than the stored row after the update.
        return updated
    }

    suspend fun getAudioGenres(): List<GenreEntity> {
        val genres = valnoviaDatabase.genreDao().getAllWithAssociation(ContentType.Audio.rawValue)
        if (genres.isNotEmpty()) return genres

        fetchAudioGenres()
        return valnoviaDatabase.genreDao().getAllWithAssociation(ContentType.Audio.rawValue)
    }

    /**
     * Playback info is not cached, so every call goes to the service.
     */
    suspend fun getAudioPlaybackInfo(uid: String): Playback {
        val result = valnoviaAudioService.getAudioPlaybackInfo(uid).bodyOrThrow()
        return result
    }

    suspend fun getChaptersForAudio(uid: String): List<AudioEntity> {
        val audio = getAudioFromUid(uid)
        // itemUids holds uids joined by "; ". For example, "a; b" yields ["a", "b"], and each one
        // is resolved through getAudioFromUid, which can mean one network call per uncached
        // chapter.
        val chapters = audio.itemUids?.split("; ") ?: emptyList()

        return chapters.map { getAudioFromUid(it) }
    }
}
