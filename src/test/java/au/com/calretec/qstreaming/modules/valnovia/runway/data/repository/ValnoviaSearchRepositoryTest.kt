/*
 * Checks ValnoviaSearchRepository.search against a fresh in-memory ValnoviaDatabase. Videos and
 * audio are inserted through their DAOs, then the results for one keyword are compared by uid and
 * by order. Results come back as ContentEntity, and the uids helper reads the uid from whichever
 * concrete entity each result is.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ContentEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search (native Valnovia): one keyword over the video and audio FTS tables of the app's Room database. */
@RunWith(RobolectricTestRunner::class)
class ValnoviaSearchRepositoryTest {

    /**
     * Each test gets its own in-memory database, because JUnit creates a new instance for each
     * test method. Rows never carry over between tests, and close() releases the database after
     * each one.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ValnoviaDatabase::class.java).build()
    private val search = ValnoviaSearchRepository(db)

    /**
     * Fills the positional VideoEntity constructor with nulls except for the fields the searches
     * read. location defaults to "_root". An item with any other location, like e1 under v1, is
     * left out of the results.
     */
    private fun video(uid: String, title: String, location: String? = "_root", director: String? = null, releaseDate: String? = null, genres: String? = null) =
        VideoEntity(uid, "videoItem", genres, title, null, null, director, null, null, null, null, releaseDate, null, null, null, null, null, null, null, location)

    /**
     * Audio rows are always placed at "_root", so every matching audio row can appear in results.
     */
    private fun audio(uid: String, title: String, artist: String? = null) =
        AudioEntity(uid, "audioGroup", title, null, artist, null, null, null, null, null, null, "_root")

    /**
     * Casts each result to VideoEntity or AudioEntity to read its uid. Any other ContentEntity
     * subtype would fail the cast with a ClassCastException.
     */
    private fun List<ContentEntity>.uids() = map { (it as? VideoEntity)?.uid ?: (it as AudioEntity).uid }

    @After
    fun close() = db.close()

    @Test
    fun titlesThenPeopleThenDatesAndGenres_rootItemsOnce() = runBlocking {
        // e1's title also contains "Harbour", but its location is v1, so the first search returns
        // only root items and e1 never appears.
        db.videoDao().insert(
            video("v1", "Harbour Lights", director = "Ann Harbison"),
            video("v2", "Night Harbour"),
            video("v3", "Coastal Run", releaseDate = "2024-03-01", genres = "Documentary"),
            video("e1", "Harbour Lights: Episode 1", location = "v1"),
        )
        db.audioDao().insert(audio("a1", "Harbour Songs"), audio("a2", "Night Flight", artist = "The Harbours"))

        // FTS prefixes match any word of the title; the artist match comes after the title matches.
        assertEquals(listOf("v1", "v2", "a1", "a2"), search.search("harbour").uids())
        // Release date and genre are searched as well: "2024" and the prefix "docu" each match
        // only v3.
        assertEquals(listOf("v3"), search.search("2024").uids())
        assertEquals(listOf("v3"), search.search("docu").uids())
        // An empty keyword gives an empty list, not every row.
        assertEquals(emptyList<Any>(), search.search(""))
    }

    @Test
    fun anUpdatedRowIsFoundByItsNewTitleOnly() = runBlocking {
        db.videoDao().insert(video("v1", "Old Title"))
        // The same uid is inserted again and replaces the row. The full-text index has to follow
        // the replacement, so the old title no longer matches.
        db.videoDao().insert(video("v1", "Fresh Title"))
        assertEquals(emptyList<String>(), search.search("old").uids())
        assertEquals(listOf("v1"), search.search("fresh").uids())
    }
}
