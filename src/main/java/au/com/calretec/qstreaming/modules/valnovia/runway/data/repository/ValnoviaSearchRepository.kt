package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ContentEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity

class ValnoviaSearchRepository(
    private val valnoviaDatabase: ValnoviaDatabase,
) {
    /**
     * A very basic search capability.
     * If the keyword is empty no results are returned.
     * Results are returned in the order of the queries below, without duplicates,
     * and only entries located at the root are kept.
     */
    suspend fun search(keyword: String = ""): List<ContentEntity> {
        // Only a truly empty keyword skips the queries. A whitespace-only keyword still runs every
        // query.
        if (keyword.isEmpty()) return emptyList()

        // LinkedHashSet keeps each entity at the position of its first insertion and drops later
        // repeats, as judged by the entities' equals/hashCode. A title prefix hit that also
        // matches on description stays in the prefix tier.
        val matches = LinkedHashSet<ContentEntity>()
        // Title prefix match
        matches.addAll(valnoviaDatabase.videoDao().matchTitlePrefix(keyword))
        // Videos are added before audio in each tier, so videos rank first within a tier.
        matches.addAll(valnoviaDatabase.audioDao().matchTitlePrefix(keyword))
        // Match anywhere in title
        matches.addAll(valnoviaDatabase.videoDao().matchTitleAnywhere(keyword))
        matches.addAll(valnoviaDatabase.audioDao().matchTitleAnywhere(keyword))
        // Cast/director (videos) and Artists (audio)
        matches.addAll(valnoviaDatabase.videoDao().castOrDirectorContains(keyword))
        matches.addAll(valnoviaDatabase.audioDao().artistContains(keyword))
        // Year
        matches.addAll(valnoviaDatabase.videoDao().matchReleaseYear(keyword))
        // Genres
        matches.addAll(valnoviaDatabase.videoDao().matchGenres(keyword))
        matches.addAll(valnoviaDatabase.audioDao().matchGenres(keyword))
        // Categories
        matches.addAll(valnoviaDatabase.videoDao().matchCategories(keyword))
        matches.addAll(valnoviaDatabase.audioDao().matchCategories(keyword))
        // Description
        matches.addAll(valnoviaDatabase.videoDao().matchDescription(keyword))
        matches.addAll(valnoviaDatabase.audioDao().matchDescription(keyword))
        // Age rating
        matches.addAll(valnoviaDatabase.videoDao().matchAgeRating(keyword))
        matches.addAll(valnoviaDatabase.audioDao().matchAgeRating(keyword))

        // The root filter runs after all queries, so non-root rows still get fetched. Any entity
        // that is neither video nor audio throws IllegalStateException and fails the whole search.
        return matches.mapNotNull { entity ->
            val isMatch = when (entity) {
                is VideoEntity -> entity.location == "_root"
                is AudioEntity -> entity.location == "_root"
                else -> error("$entity not expected here")
            }
            if (isMatch) entity else null
        }.toList()
    }
}
