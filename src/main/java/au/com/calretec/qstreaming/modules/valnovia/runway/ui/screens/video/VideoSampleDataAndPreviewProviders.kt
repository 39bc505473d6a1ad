/*
 * Builds a fixed catalogue of sample records in memory and derives from them each shape the video
 * screens and the local storage layer use: network Video objects, Room entities, shelf items, grid
 * items, detail models and hero banners. There are four hand-written sources: five episodes of one
 * series, ten top-level entries, a category tree and a flat genre list. Every other value here is
 * mapped from those sources. Kotlin initializes the top-level properties of one file in textual
 * order when the file's class first loads. So each derived value must sit below what it reads, and
 * touching any one of them builds all of them, including the entity conversions.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Category
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Genre
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Image
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Images
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Track
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Video
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toCategoryEntities
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toGenreEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toVideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.minutesToHoursAndMinutes
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toShelfGridItem
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils.toShelfItem

/**
 * Holds five episodes of a single series, all with seasonNumber 1, and episodeNumber 1 to 5
 * matching list position plus one. run keeps the episode_N locals out of file scope, so only the
 * finished list escapes. The episodes share series title, genre ids, category ids, rating, tags
 * and tracks. They differ only in id, episode title, synopsis, image files, duration and episode
 * number. The durations are 66, 54, 63, 63 and 60 minutes.
 */
val sampleEpisodeData: List<Video> = run {

    // The first argument is an opaque id string. The second is the same "videoItem" string that
    // sampleMovieEntityData filters on further down. Episodes set galleryImages but no
    // titleImages, which is why sampleEpisodeBrowseData reads its picture from galleryImages[0].
    // The gallery holds one Images with a 1280 by 640 original and three thumbnails that scale
    // linearly. 1x is 176x88, 2x is 352x176 (each side doubled) and 3x is 528x264 (each side
    // tripled).
    val episode_1 =
        Video(
            "6361a215408c3913a9eb04cb",
            "videoItem",
            listOf("scififantasy", "drama", "actionadventure"),
            "House of the Dragon",
            "The Heirs of the Dragon",
            "Viserys hosts a tournament to celebrate the birth of his second child. Rhaenyra welcomes her uncle Daemon back to the Red Keep.",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/6361a215408c3913a9eb04cb/66759781d1e5a628399ec189.jpg",
                        height = 640,
                        width = 1280
                    ),
                    videoThumb1x = Image(
                        url = "https://media-preview.example/assets/files/6361a215408c3913a9eb04cb/66759781d1e5a628399ec189-videothumb1x.jpg",
                        height = 88,
                        width = 176
                    ),
                    videoThumb2x = Image(
                        url = "https://media-preview.example/assets/files/6361a215408c3913a9eb04cb/66759781d1e5a628399ec189-videothumb2x.jpg",
                        height = 176,
                        width = 352
                    ),
                    videoThumb3x = Image(
                        url = "https://media-preview.example/assets/files/6361a215408c3913a9eb04cb/66759781d1e5a628399ec189-videothumb3x.jpg",
                        height = 264,
                        width = 528
                    )
                )
            ),
            categories = listOf("tvhbo", "tvboxsets"),
            priority = 0,
            language = listOf(Track(type = "DUBBING", code = "eng", label = "English")),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                )
            ),
            rating = "MA15+",
            durationMinutes = 66,
            tags = listOf(
                "2024-08 TV Pool 4 - HBO",
                "2024-09 TV Pool 4 - HBO",
                "2017-12: WarningSlate"
            ),
            seasonNumber = 1,
            episodeNumber = 1
        )

    // Same layout as the first episode. Only the id, episode title, synopsis, image file names,
    // duration 54 and episodeNumber 2 change. The language list holds one DUBBING track and
    // captions holds one CLOSED_CAPTIONS track, both with code eng, as in every other episode
    // here.
    val episode_2 =
        Video(
            "63619cca408c3913a9eb0288",
            "videoItem",
            listOf("scififantasy", "drama", "actionadventure"),
            "House of the Dragon",
            "The Rogue Prince",
            "Rhaenyra oversteps at the Small Council. Viserys is urged to secure the succession through marriage. Daemon announces his intentions.",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/63619cca408c3913a9eb0288/6675977dd1e5a628399ec185.jpg",
                        height = 640,
                        width = 1280
                    ),
                    videoThumb1x = Image(
                        url = "https://media-preview.example/assets/files/63619cca408c3913a9eb0288/6675977dd1e5a628399ec185-videothumb1x.jpg",
                        height = 88,
                        width = 176
                    ),
                    videoThumb2x = Image(
                        url = "https://media-preview.example/assets/files/63619cca408c3913a9eb0288/6675977dd1e5a628399ec185-videothumb2x.jpg",
                        height = 176,
                        width = 352
                    ),
                    videoThumb3x = Image(
                        url = "https://media-preview.example/assets/files/63619cca408c3913a9eb0288/6675977dd1e5a628399ec185-videothumb3x.jpg",
                        height = 264,
                        width = 528
                    )
                )
            ),
            categories = listOf("tvhbo", "tvboxsets"),
            priority = 0,
            language = listOf(Track(type = "DUBBING", code = "eng", label = "English")),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                )
            ),
            rating = "MA15+",
            durationMinutes = 54,
            tags = listOf(
                "2024-08 TV Pool 4 - HBO",
                "2024-09 TV Pool 4 - HBO",
                "2017-12: WarningSlate"
            ),
            seasonNumber = 1,
            episodeNumber = 2
        )

    // Third episode, with duration 63 and episodeNumber 3. Its duration equals the fourth
    // episode's, so anything that sorts or groups these episodes by durationMinutes sees a tie
    // between index 2 and index 3. Gallery sizes repeat the 1280x640 original and the 176x88,
    // 352x176 and 528x264 thumbnails.
    val episode_3 =
        Video(
            "6361a248408c3913a9eb04e9",
            "videoItem",
            listOf("scififantasy", "drama", "actionadventure"),
            "House of the Dragon",
            "Second of His Name",
            "Daemon and the Sea Snake battle the Crabfeeder. The realm celebrates Aegon's second nameday. Rhaenyra faces the prospect of marriage.",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/6361a248408c3913a9eb04e9/66759782d1e5a628399ec18a.jpg",
                        height = 640,
                        width = 1280
                    ),
                    videoThumb1x = Image(
                        url = "https://media-preview.example/assets/files/6361a248408c3913a9eb04e9/66759782d1e5a628399ec18a-videothumb1x.jpg",
                        height = 88,
                        width = 176
                    ),
                    videoThumb2x = Image(
                        url = "https://media-preview.example/assets/files/6361a248408c3913a9eb04e9/66759782d1e5a628399ec18a-videothumb2x.jpg",
                        height = 176,
                        width = 352
                    ),
                    videoThumb3x = Image(
                        url = "https://media-preview.example/assets/files/6361a248408c3913a9eb04e9/66759782d1e5a628399ec18a-videothumb3x.jpg",
                        height = 264,
                        width = 528
                    )
                )
            ),
            categories = listOf("tvhbo", "tvboxsets"),
            priority = 0,
            language = listOf(Track(type = "DUBBING", code = "eng", label = "English")),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                )
            ),
            rating = "MA15+",
            durationMinutes = 63,
            tags = listOf(
                "2024-08 TV Pool 4 - HBO",
                "2024-09 TV Pool 4 - HBO",
                "2017-12: WarningSlate"
            ),
            seasonNumber = 1,
            episodeNumber = 3
        )

    // Fourth episode, with duration 63 and episodeNumber 4. Its synopsis is the longest of the
    // five, which makes it the one to look at when checking text truncation on episode rows. Every
    // other shared field matches the first episode exactly.
    val episode_4 =
        Video(
            "6361a249408c3913a9eb04ec",
            "videoItem",
            listOf("scififantasy", "drama", "actionadventure"),
            "House of the Dragon",
            "King of the Narrow Sea",
            "Rhaenyra continues her search for a suitable match, Daemon returns to Kings Landing and stirs more trouble for the King. Rhaenyra learns a valuable lesson.",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/6361a249408c3913a9eb04ec/66759783d1e5a628399ec18b.jpg",
                        height = 640,
                        width = 1280
                    ),
                    videoThumb1x = Image(
                        url = "https://media-preview.example/assets/files/6361a249408c3913a9eb04ec/66759783d1e5a628399ec18b-videothumb1x.jpg",
                        height = 88,
                        width = 176
                    ),
                    videoThumb2x = Image(
                        url = "https://media-preview.example/assets/files/6361a249408c3913a9eb04ec/66759783d1e5a628399ec18b-videothumb2x.jpg",
                        height = 176,
                        width = 352
                    ),
                    videoThumb3x = Image(
                        url = "https://media-preview.example/assets/files/6361a249408c3913a9eb04ec/66759783d1e5a628399ec18b-videothumb3x.jpg",
                        height = 264,
                        width = 528
                    )
                )
            ),
            categories = listOf("tvhbo", "tvboxsets"),
            priority = 0,
            language = listOf(Track(type = "DUBBING", code = "eng", label = "English")),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                )
            ),
            rating = "MA15+",
            durationMinutes = 63,
            tags = listOf(
                "2024-08 TV Pool 4 - HBO",
                "2024-09 TV Pool 4 - HBO",
                "2017-12: WarningSlate"
            ),
            seasonNumber = 1,
            episodeNumber = 4
        )

    // Last episode, with duration 60 and episodeNumber 5. Across the list the durations sum to 66
    // + 54 + 63 + 63 + 60 = 306 minutes, and the longest is the first episode.
    val episode_5 =
        Video(
            "63619be8408c3913a9eb020b",
            "videoItem",
            listOf("scififantasy", "drama", "actionadventure"),
            "House of the Dragon",
            "We Light the Way",
            "Daemon visits his wife in the Vale. Viserys and Rhaenyra broker agreements with the Velaryons. Alicent seeks the truth about the princess.",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/63619be8408c3913a9eb020b/6675977cd1e5a628399ec184.jpg",
                        height = 640,
                        width = 1280
                    ),
                    videoThumb1x = Image(
                        url = "https://media-preview.example/assets/files/63619be8408c3913a9eb020b/6675977cd1e5a628399ec184-videothumb1x.jpg",
                        height = 88,
                        width = 176
                    ),
                    videoThumb2x = Image(
                        url = "https://media-preview.example/assets/files/63619be8408c3913a9eb020b/6675977cd1e5a628399ec184-videothumb2x.jpg",
                        height = 176,
                        width = 352
                    ),
                    videoThumb3x = Image(
                        url = "https://media-preview.example/assets/files/63619be8408c3913a9eb020b/6675977cd1e5a628399ec184-videothumb3x.jpg",
                        height = 264,
                        width = 528
                    )
                )
            ),
            categories = listOf("tvhbo", "tvboxsets"),
            priority = 0,
            language = listOf(Track(type = "DUBBING", code = "eng", label = "English")),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                )
            ),
            rating = "MA15+",
            durationMinutes = 60,
            tags = listOf(
                "2024-08 TV Pool 4 - HBO",
                "2024-09 TV Pool 4 - HBO",
                "2017-12: WarningSlate"
            ),
            seasonNumber = 1,
            episodeNumber = 5
        )

    // This order fixes the order of every episode-derived value. sampleEpisode,
    // sampleEpisodeEntityData and sampleEpisodeBrowseData all follow it, and episodeNumber equals
    // index plus one, so index 2 is episodeNumber 3. Inserting or swapping entries here breaks
    // that match unless the episodeNumber arguments change too.
    listOf(
        episode_1,
        episode_2,
        episode_3,
        episode_4,
        episode_5
    )
}

/**
 * Takes index 0, which is the first episode with duration 66. The list always has five elements,
 * so the index access cannot go out of bounds.
 */
val sampleEpisode: Video = sampleEpisodeData[0]

/**
 * Converts each episode with the no-argument toVideoEntity overload, unlike the top-level lists
 * below, which pass "_root". map keeps order and size, giving five entities with the first episode
 * at index 0.
 */
val sampleEpisodeEntityData: List<VideoEntity> = sampleEpisodeData.map { it.toVideoEntity() }

/**
 * Builds one detail model per episode, in list order. The ?.url safe call turns a missing original
 * image into a null url instead of a failure. The galleryImages[0] index needs a non-empty
 * gallery, and every episode above passes exactly one Images entry.
 */
val sampleEpisodeBrowseData: List<ContentDetailModel> = sampleEpisodeData.map {
    // The arguments, in order, are the uid, the episode subtitle, the synopsis, the gallery image
    // url and an empty child list. Episodes therefore carry no nested items.
    // sampleVideoDetailModel later nests this whole five-element list under every top-level entry.
    ContentDetailModel(
        it.uid,
        it.subtitle,
        it.description,
        it.galleryImages[0].original?.url,
        emptyList()
    )
}

/**
 * Holds ten top-level entries: five with kind "videoItem" first, then five with kind "videoGroup".
 * Items pass duration, tracks, director, credits, advisory, rating and release date. Groups pass
 * only genre ids, title, usually a synopsis, titleImages, categories and priority 0. run again
 * keeps the movie_N and group_N locals private to this initializer.
 */
val sampleVideoData: List<Video> = run {

    // Passes four positional arguments and then a named description, so no subtitle argument is
    // given. galleryImages and titleImages hold identical Images values. The poster original is
    // 810 by 1200. The thumbnails 135x200, 270x400 and 405x600 are one sixth, one third and one
    // half of it: 810/6 = 135 and 1200/6 = 200. poster1x matches posterThumb2x at 270x400, and
    // poster2x doubles that to 540x800.
    val movie_1 =
        Video(
            "66a611a0e4eef618a9548a6d",
            "videoItem",
            listOf("action", "comedy", "drama"),
            "The Fall Guy",
            description = "A down-and-out stuntman must find the missing star of his ex-girlfriend's blockbuster film.",
            director = "David Leitch",
            contentAdvisory = "Mild themes, violence, coarse language, drug use",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a611a0e4eef618a9548a6d/66a616bce4eef618a9548b14-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("moviespremiere", "moviessubtitlescaptions"),
            priority = 70,
            language = listOf(
                Track(type = "DUBBING", code = "eng", label = "English"),
                Track(type = "DUBBING", code = "fra", label = "Français"),
                Track(type = "DUBBING", code = "spa", label = "Español"),
                Track(type = "DUBBING", code = "tha", label = "ไทย"),
                Track(type = "DUBBING", code = "por", label = "Português do Brasil"),
                Track(type = "DUBBING", code = "ita", label = "Italiano")
            ),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                ),
                Track(type = "SUBTITLES", code = "zho", label = "中文")
            ),
            credits = "Ryan Gosling, Emily Blunt, Aaron Taylor-Johnson, Hannah Waddingham",
            releaseDate = "2024-01-01",
            rating = "M",
            durationMinutes = 126,
            tags = listOf("2024-09 Movies Pool 1")
        )

    // Has four genre ids and three category ids, and its category list is the only one among the
    // movies that also names "moviesaustralian". It is the only movie with two tags, and at 148
    // minutes it has the longest duration in this list. Its language list has six DUBBING tracks,
    // with a different mix of codes from the first movie.
    val movie_2 =
        Video(
            "66a61220e4eef618a9548a77",
            "videoItem",
            listOf("action", "adventure", "scifi", "thriller"),
            "Furiosa: A Mad Max Saga",
            description = "The origin story of renegade warrior Furiosa before her encounter and teamup with Mad Max.",
            director = "George Miller",
            contentAdvisory = "Mature themes, violence, coarse language, nudity",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a61220e4eef618a9548a77/66a6169fe4eef618a9548b00-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf(
                "moviesaustralian",
                "moviespremiere",
                "moviessubtitlescaptions"
            ),
            priority = 70,
            language = listOf(
                Track(type = "DUBBING", code = "eng", label = "English"),
                Track(type = "DUBBING", code = "jpn", label = "日本語"),
                Track(type = "DUBBING", code = "fra", label = "Français"),
                Track(type = "DUBBING", code = "por", label = "Português do Brasil"),
                Track(type = "DUBBING", code = "ita", label = "Italiano"),
                Track(type = "DUBBING", code = "deu", label = "Deutsch")
            ),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                ),
                Track(type = "SUBTITLES", code = "zho", label = "中文")
            ),
            credits = "Anya Taylor-Joy, Chris Hemsworth, Tom Burke, Alyla Browne",
            releaseDate = "2024-01-01",
            rating = "MA15+",
            durationMinutes = 148,
            tags = listOf("2024-09 Movies Pool 1", "2017-12: WarningSlate")
        )

    // Priority is 60, between the 70 of three movies and the 50 of the fourth. Duration is 99.
    // Like the first two movies, it passes two caption tracks: one CLOSED_CAPTIONS and one
    // SUBTITLES, in that order.
    val movie_3 =
        Video(
            "66a615f1e4eef618a9548adf",
            "videoItem",
            listOf("drama", "horror", "scifi", "thriller"),
            "A Quiet Place: Day One",
            description = "In a battle for survival, a woman named Sam faces a terrifying invasion of ultrasonic sound-hearing aliens in New York City. Equipped with her courage and quick thinking, she turns their strength into their weakness.",
            director = "Michael Sarnoski",
            contentAdvisory = "Mature themes, violence, coarse language",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a615f1e4eef618a9548adf/66a61686e4eef618a9548aee-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("moviespremiere", "moviessubtitlescaptions"),
            priority = 60,
            language = listOf(
                Track(type = "DUBBING", code = "eng", label = "English"),
                Track(type = "DUBBING", code = "jpn", label = "日本語"),
                Track(type = "DUBBING", code = "fra", label = "Français"),
                Track(type = "DUBBING", code = "spa", label = "Español"),
                Track(type = "DUBBING", code = "hin", label = "हिंदी"),
                Track(type = "DUBBING", code = "deu", label = "Deutsch")
            ),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                ),
                Track(type = "SUBTITLES", code = "zho", label = "中文")
            ),
            credits = "Joseph Quinn, Djimon Hounsou, Alex Wolff, Lupita Nyong'o",
            releaseDate = "2024-01-01",
            rating = "M",
            durationMinutes = 99,
            tags = listOf("2024-09 Movies Pool 1")
        )

    // Has the lowest priority among the items, at 50. It has five genre ids and rating G. It
    // passes no tags argument, so its tags field takes whatever default Video declares. Its three
    // category ids include "moviesfamily".
    val movie_4 =
        Video(
            "66a612b3e4eef618a9548a86",
            "videoItem",
            listOf("animation", "adventure", "comedy", "family", "fantasy"),
            "The Garfield Movie",
            description = "After Garfield's unexpected reunion with his long-lost father, ragged alley cat Vic, he and his canine friend Odie are forced from their perfectly pampered lives to join Vic on a risky heist.",
            director = "Mark Dindal",
            contentAdvisory = "Mild themes, violence, coarse language",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/66a612b3e4eef618a9548a86/66a616bfe4eef618a9548b16-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf(
                "moviespremiere",
                "moviesfamily",
                "moviessubtitlescaptions"
            ),
            priority = 50,
            language = listOf(
                Track(type = "DUBBING", code = "eng", label = "English"),
                Track(type = "DUBBING", code = "jpn", label = "日本語"),
                Track(type = "DUBBING", code = "fra", label = "Français"),
                Track(type = "DUBBING", code = "spa", label = "Español"),
                Track(type = "DUBBING", code = "por", label = "Português do Brasil"),
                Track(type = "DUBBING", code = "ita", label = "Italiano")
            ),
            captions = listOf(
                Track(
                    type = "CLOSED_CAPTIONS",
                    code = "eng",
                    label = "English"
                ),
                Track(type = "SUBTITLES", code = "zho", label = "中文")
            ),
            credits = "Chris Pratt, Samuel L. Jackson, Hannah Waddingham, Ving Rhames",
            releaseDate = "2024-01-01",
            rating = "G",
            durationMinutes = 101
        )

    // Passes no captions and no tags argument. It has six genre ids, the most of any entry, and
    // one category id. Priority is 70, shared with the first two movies. At 92 minutes it is the
    // shortest movie here.
    val movie_5 =
        Video(
            "6683a7f92e567c569544a002",
            "videoItem",
            listOf(
                "animation",
                "action",
                "adventure",
                "comedy",
                "family",
                "fantasy"
            ),
            "Kung Fu Panda",
            description = "When the Valley of Peace is threatened, lazy Po the panda discovers his destiny as the \"chosen one\" and trains to become a kung fu hero, but transforming the unsleek slacker into a brave warrior won't be easy.",
            director = "Mark Osborne",
            contentAdvisory = "Mild themes, animated violence",
            galleryImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/6683a7f92e567c569544a002/6683b79a2e567c569544a4d5-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("moviesfamily"),
            priority = 70,
            language = listOf(
                Track(type = "DUBBING", code = "eng", label = "English"),
                Track(type = "DUBBING", code = "jpn", label = "日本語"),
                Track(type = "DUBBING", code = "fra", label = "Français"),
                Track(type = "DUBBING", code = "spa", label = "Español"),
                Track(type = "DUBBING", code = "por", label = "Português do Brasil"),
                Track(type = "DUBBING", code = "kor", label = "한국어")
            ),
            credits = "Jack Black, Dustin Hoffman, Angelina Jolie, Jackie Chan",
            releaseDate = "2008-01-01",
            rating = "PG",
            durationMinutes = 92
        )

    // Kind "videoGroup" with priority 0. It sets no galleryImages, durationMinutes, language,
    // captions or rating, and only titleImages carries its poster, using the same 810x1200 size
    // ladder as the movies. Its three category ids come from two branches of the category tree:
    // two under "tv" and one under "airlinevideos".
    val group_1 =
        Video(
            "666419c72e567c5695449c1f",
            "videoGroup",
            listOf("lifestyle", "adventure"),
            "Top Gear Australia",
            description = "The three Top Gear hosts are given the keys to this global vehicle, factual entertainment series, known for its adrenaline-fueled adventures. They travel the world putting various cars through weird and wonderful challenges.",
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/666419c72e567c5695449c1f/66a7239be4eef618a9549028.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/666419c72e567c5695449c1f/66a7239be4eef618a9549028-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/666419c72e567c5695449c1f/66a7239be4eef618a9549028-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/666419c72e567c5695449c1f/66a7239be4eef618a9549028-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/666419c72e567c5695449c1f/66a7239be4eef618a9549028-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/666419c72e567c5695449c1f/66a7239be4eef618a9549028-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf(
                "tvparamount",
                "tvreality",
                "airlinevideosreality"
            ),
            priority = 0
        )

    // A group with two genre ids and two category ids, both under the "tv" branch. Everything else
    // follows the group layout above: titleImages only and priority 0.
    val group_2 =
        Video(
            "61813a80e1bb912fb47d1603",
            "videoGroup",
            listOf("comedy", "drama"),
            "Hacks",
            description = "Explores a dark mentorship that forms between Deborah Vance, a legendary Las Vegas comedian, and an entitled, outcast 25-year-old.",
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/61813a80e1bb912fb47d1603/66a7233ee4eef618a9549004.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/61813a80e1bb912fb47d1603/66a7233ee4eef618a9549004-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/61813a80e1bb912fb47d1603/66a7233ee4eef618a9549004-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/61813a80e1bb912fb47d1603/66a7233ee4eef618a9549004-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/61813a80e1bb912fb47d1603/66a7233ee4eef618a9549004-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/61813a80e1bb912fb47d1603/66a7233ee4eef618a9549004-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("tvcomedy", "tvboxsets"),
            priority = 0
        )

    // Passes no description argument, and it is the only one of the ten entries without one. The
    // detail and hero mappings below pass it.description through unchanged, so this entry shows
    // whatever default Video gives that field.
    val group_3 =
        Video(
            "6514ea2652fc4128c01a88d3",
            "videoGroup",
            listOf("health"),
            "And Then Came the Water",
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/6514ea2652fc4128c01a88d3/66755155d1e5a628399e93d2.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/6514ea2652fc4128c01a88d3/66755155d1e5a628399e93d2-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/6514ea2652fc4128c01a88d3/66755155d1e5a628399e93d2-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/6514ea2652fc4128c01a88d3/66755155d1e5a628399e93d2-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/6514ea2652fc4128c01a88d3/66755155d1e5a628399e93d2-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/6514ea2652fc4128c01a88d3/66755155d1e5a628399e93d2-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("tvwellness"),
            priority = 0
        )

    // A group with two genre ids and two category ids, both leaves under "tv". Its poster ladder
    // and priority match the other groups.
    val group_4 =
        Video(
            "62011e97e1bb912fb47d26b9",
            "videoGroup",
            listOf("documentary", "reality"),
            "The Incredible Dr. Pol",
            description = "This series centres on a Michigan-based veterinarian who specialises in large farm animals.",
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/62011e97e1bb912fb47d26b9/667550fcd1e5a628399e9392.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/62011e97e1bb912fb47d26b9/667550fcd1e5a628399e9392-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/62011e97e1bb912fb47d26b9/667550fcd1e5a628399e9392-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/62011e97e1bb912fb47d26b9/667550fcd1e5a628399e9392-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/62011e97e1bb912fb47d26b9/667550fcd1e5a628399e9392-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/62011e97e1bb912fb47d26b9/667550fcd1e5a628399e9392-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("tvnationalgeographic", "tvdocumentary"),
            priority = 0
        )

    // Passes six positional arguments, including a fifth string before the synopsis. It is the
    // only top-level entry that sets that fifth argument. sampleVideoDetailModel reads
    // it.subtitle, so this is the one detail model in that list built from a value passed here.
    val group_5 =
        Video(
            "5bc4a4ede4b0cedf73a77b4a",
            "videoGroup",
            listOf("animation", "kids"),
            "Teen Titans Go!",
            "Teen Titans Action Parts 1 and 2",
            "Robin, Starfire, Raven, Beast Boy and Cyborg return in all-new, comedic adventures. They may be super heroes who save the world every day ... but somebody still has to do the laundry!",
            titleImages = listOf(
                Images(
                    original = Image(
                        url = "https://media-preview.example/assets/files/5bc4a4ede4b0cedf73a77b4a/667550d9d1e5a628399e9379.jpg",
                        height = 1200,
                        width = 810
                    ),
                    posterThumb1x = Image(
                        url = "https://media-preview.example/assets/files/5bc4a4ede4b0cedf73a77b4a/667550d9d1e5a628399e9379-posterthumb1x.jpg",
                        height = 200,
                        width = 135
                    ),
                    posterThumb2x = Image(
                        url = "https://media-preview.example/assets/files/5bc4a4ede4b0cedf73a77b4a/667550d9d1e5a628399e9379-posterthumb2x.jpg",
                        height = 400,
                        width = 270
                    ),
                    posterThumb3x = Image(
                        url = "https://media-preview.example/assets/files/5bc4a4ede4b0cedf73a77b4a/667550d9d1e5a628399e9379-posterthumb3x.jpg",
                        height = 600,
                        width = 405
                    ),
                    poster1x = Image(
                        url = "https://media-preview.example/assets/files/5bc4a4ede4b0cedf73a77b4a/667550d9d1e5a628399e9379-poster1x.jpg",
                        height = 400,
                        width = 270
                    ),
                    poster2x = Image(
                        url = "https://media-preview.example/assets/files/5bc4a4ede4b0cedf73a77b4a/667550d9d1e5a628399e9379-poster2x.jpg",
                        height = 800,
                        width = 540
                    )
                )
            ),
            categories = listOf("tvkids"),
            priority = 0
        )

    // Movies come first and groups second. The type filters below compare the kind string rather
    // than position. sampleVideo and sampleVideoEntity, however, take index 0, so reordering
    // changes which entry they describe.
    listOf(
        movie_1,
        movie_2,
        movie_3,
        movie_4,
        movie_5,
        group_1,
        group_2,
        group_3,
        group_4,
        group_5
    )
}

/**
 * Index 0 of sampleVideoData is the first movie, which has duration 126 and priority 70. The list
 * has ten elements, so the access is in bounds.
 */
val sampleVideo: Video = sampleVideoData[0]

/**
 * A single root with four children. "movies" has 14 leaves, "tv" has 10, "info" passes no children
 * and "airlinevideos" has 7, for 1 + 4 + 14 + 10 + 7 = 36 nodes. Every category id used by the
 * episodes and the ten top-level entries appears as a leaf here, so lookups from those records by
 * id find a match.
 */
val sampleVideoCategories: List<Category> =
    listOf(
        Category(
            id = "root",
            subtitle = "Root",
            children = listOf(
                Category(
                    id = "movies",
                    subtitle = "Movies",
                    children = listOf(
                        Category(id = "moviespremiere", subtitle = "Premiere"),
                        Category(id = "moviesencore", subtitle = "Encore"),
                        Category(id = "moviesmarvelicons", subtitle = "Marvel Icons"),
                        Category(id = "moviesharrypotter", subtitle = "Harry Potter"),
                        Category(id = "moviestimburton", subtitle = "Tim Burton"),
                        Category(id = "moviesclassics", subtitle = "Classics"),
                        Category(id = "moviesaustralian", subtitle = "Australian"),
                        Category(id = "moviesawardwinners", subtitle = "Award Winners"),
                        Category(id = "movieseuropean", subtitle = "European"),
                        Category(id = "moviesfamily", subtitle = "Family"),
                        Category(id = "moviesasian", subtitle = "Asian"),
                        Category(id = "moviesindiancinema", subtitle = "Indian Cinema"),
                        Category(
                            id = "moviessubtitlescaptions",
                            subtitle = "Subtitles / Captions"
                        ),
                        Category(id = "airline", subtitle = "airline")
                    )
                ),
                Category(
                    id = "tv",
                    subtitle = "TV",
                    children = listOf(
                        Category(id = "tvboxsets", subtitle = "Box Sets"),
                        Category(
                            id = "tvcomedy",
                            subtitle = "Comedy"
                        ),
                        Category(id = "tvparamount", subtitle = "Paramount+"),
                        Category(
                            id = "tvdocumentary",
                            subtitle = "Documentary"
                        ),
                        Category(
                            id = "tvreality",
                            subtitle = "Reality"
                        ),
                        Category(
                            id = "tvhbo",
                            subtitle = "HBO"
                        ),
                        Category(id = "tvnationalgeographic", subtitle = "National Geographic"),
                        Category(
                            id = "tvkids",
                            subtitle = "Kids"
                        ),
                        Category(
                            id = "tvmusic",
                            subtitle = "Music"
                        ),
                        Category(
                            id = "tvwellness",
                            subtitle = "Wellness"
                        )
                    )
                ),
                Category(id = "info", subtitle = "Info"),
                Category(
                    id = "airlinevideos",
                    subtitle = "airlinevideos",
                    children = listOf(
                        Category(id = "airlinevideosdrama", subtitle = "Drama"),
                        Category(id = "airlinevideoscomedy", subtitle = "Comedy"),
                        Category(id = "airlinevideosaction", subtitle = "Action"),
                        Category(id = "airlinevideoscrime", subtitle = "Crime"),
                        Category(id = "airlinevideosdocumentary", subtitle = "Documentary"),
                        Category(id = "airlinevideosreality", subtitle = "Reality"),
                        Category(id = "airlinevideoskids", subtitle = "Kids")
                    )
                )
            )
        )
    )

/**
 * Holds 84 flat genres keyed by id, ordered mostly alphabetically; "realitylifestyle" sits before
 * "realitygameshow". Every genre id used by the sample episodes and top-level entries is present,
 * so joining a record's genre ids against this list finds each one.
 */
val sampleVideoGenres: List<Genre> =
    listOf(
        Genre(id = "action", subtitle = "Action"),
        Genre(
            id = "actionadventure",
            subtitle = "Action & Adventure"
        ),
        Genre(id = "actioncomedy", subtitle = "Action Comedy"),
        Genre(id = "actiondrama", subtitle = "Action Drama"),
        Genre(id = "actionfantasy", subtitle = "Action Fantasy"),
        Genre(id = "actionthriller", subtitle = "Action/Thriller"),
        Genre(id = "adaptation", subtitle = "Adaptation"),
        Genre(id = "adventure", subtitle = "Adventure"),
        Genre(id = "animated", subtitle = "Animated"),
        Genre(id = "animation", subtitle = "Animation"),
        Genre(id = "anime", subtitle = "Anime"),
        Genre(id = "art", subtitle = "Art"),
        Genre(id = "artsculture", subtitle = "Arts & Culture"),
        Genre(id = "artsmusic", subtitle = "Arts & Music"),
        Genre(id = "automotive", subtitle = "Automotive"),
        Genre(id = "biography", subtitle = "Biography"),
        Genre(id = "business", subtitle = "Business"),
        Genre(id = "celebrity", subtitle = "Celebrity"),
        Genre(id = "comedy", subtitle = "Comedy"),
        Genre(id = "comedydrama", subtitle = "Comedy Drama"),
        Genre(id = "comedyromance", subtitle = "Comedy Romance"),
        Genre(id = "comingofage", subtitle = "Coming Of Age"),
        Genre(id = "concert", subtitle = "Concert"),
        Genre(id = "crime", subtitle = "Crime"),
        Genre(id = "crimedrama", subtitle = "Crime Drama"),
        Genre(id = "crimethriller", subtitle = "Crime Thriller"),
        Genre(id = "darkcomedy", subtitle = "Dark Comedy"),
        Genre(
            id = "docudrama",
            subtitle = "Docudrama"
        ),
        Genre(id = "documentary", subtitle = "Documentary"),
        Genre(id = "drama", subtitle = "Drama"),
        Genre(id = "dramahorror", subtitle = "Drama Horror"),
        Genre(id = "dramamusic", subtitle = "Drama Music"),
        Genre(
            id = "dramaromance",
            subtitle = "Drama Romance"
        ),
        Genre(id = "dramathriller", subtitle = "Drama Thriller"),
        Genre(id = "entertainment", subtitle = "Entertainment"),
        Genre(id = "entrepreneurs", subtitle = "Entrepreneurs"),
        Genre(id = "factualentertainment", subtitle = "Factual Entertainment"),
        Genre(
            id = "family",
            subtitle = "Family"
        ),
        Genre(id = "fantasy", subtitle = "Fantasy"),
        Genre(
            id = "fantasycomedy",
            subtitle = "Fantasy Comedy"
        ),
        Genre(id = "fantasydrama", subtitle = "Fantasy Drama"),
        Genre(id = "health", subtitle = "Health"),
        Genre(id = "history", subtitle = "History"),
        Genre(id = "horror", subtitle = "Horror"),
        Genre(
            id = "kids",
            subtitle = "Kids"
        ),
        Genre(id = "lifestyle", subtitle = "Lifestyle"),
        Genre(id = "music", subtitle = "Music"),
        Genre(id = "musical", subtitle = "Musical"),
        Genre(id = "musicaldrama", subtitle = "Musical Drama"),
        Genre(id = "mystery", subtitle = "Mystery"),
        Genre(id = "mysterydrama", subtitle = "Mystery Drama"),
        Genre(
            id = "news",
            subtitle = "News"
        ),
        Genre(id = "peoplewildlife", subtitle = "People/Wildlife"),
        Genre(
            id = "preschool",
            subtitle = "Preschool"
        ),
        Genre(id = "reality", subtitle = "Reality"),
        Genre(id = "realitylifestyle", subtitle = "Reality & Lifestyle"),
        Genre(
            id = "realitygameshow",
            subtitle = "Reality Game Show"
        ),
        Genre(id = "romance", subtitle = "Romance"),
        Genre(
            id = "romanticcomedy",
            subtitle = "Romantic Comedy"
        ),
        Genre(id = "romanticdrama", subtitle = "Romantic Drama"),
        Genre(id = "scifi", subtitle = "Sci-Fi"),
        Genre(id = "scififantasy", subtitle = "Sci-fi & Fantasy"),
        Genre(id = "sciencefiction", subtitle = "Science Fiction"),
        Genre(
            id = "sequel",
            subtitle = "Sequel"
        ),
        Genre(id = "short", subtitle = "Short"),
        Genre(
            id = "sitcom",
            subtitle = "Sitcom"
        ),
        Genre(id = "sport", subtitle = "Sport"),
        Genre(
            id = "sports",
            subtitle = "Sports"
        ),
        Genre(id = "standup", subtitle = "Stand Up"),
        Genre(
            id = "superheroes",
            subtitle = "Superheroes"
        ),
        Genre(id = "suspense", subtitle = "Suspense"),
        Genre(id = "technology", subtitle = "Technology"),
        Genre(id = "teens", subtitle = "Teens"),
        Genre(
            id = "thriller",
            subtitle = "Thriller"
        ),
        Genre(id = "travel", subtitle = "Travel"),
        Genre(
            id = "troubledrelationships",
            subtitle = "Troubled Relationships"
        ),
        Genre(id = "tvmovie", subtitle = "TV Movie"),
        Genre(id = "variety", subtitle = "Variety"),
        Genre(
            id = "veterinary",
            subtitle = "Veterinary"
        ),
        Genre(id = "war", subtitle = "War"),
        Genre(id = "warpolitics", subtitle = "War & Politics"),
        Genre(id = "wealth", subtitle = "Wealth"),
        Genre(
            id = "western",
            subtitle = "Western"
        ),
        Genre(id = "wildlife", subtitle = "Wildlife")
    )

/**
 * Converts the first movie with the no-argument overload, while sampleVideoEntityData passes
 * "_root" for the same record. This entity and index 0 of that list come from different calls, so
 * don't assume they compare equal.
 */
val sampleVideoEntity: VideoEntity = sampleVideo.toVideoEntity()

/**
 * Converts all ten entries with the "_root" argument, keeping their order, so movies take indices
 * 0 to 4 and groups take 5 to 9.
 */
val sampleVideoEntityData: List<VideoEntity> = sampleVideoData.map { it.toVideoEntity("_root") }

/**
 * The filter uses exact, case-sensitive string equality on the kind. It keeps the five "videoItem"
 * entries in their original order and converts each with "_root". An entry with any other spelling
 * would be dropped from this list without error.
 */
val sampleMovieEntityData: List<VideoEntity> = sampleVideoData.filter { video -> video.type == "videoItem" }
    .map { video -> video.toVideoEntity("_root") }

/**
 * The same filter for "videoGroup" yields the five groups in order. An entry whose kind matches
 * neither string would appear in sampleVideoEntityData but in neither this list nor the movie
 * list.
 */
val sampleTvShowEntityData: List<VideoEntity> = sampleVideoData.filter { video -> video.type == "videoGroup" }
    .map { video -> video.toVideoEntity("_root") }

/**
 * Produces 20 items. The first ten come from toShelfItem. The next ten are built directly with a
 * null third argument and ContentType.Video. Each uid therefore appears twice, and index i and
 * index i + 10 describe the same entry: 0 and 10 are both the first movie.
 */
val sampleVideoShelvesData: List<ShelfItemModel> = sampleVideoData.map { video -> video.toShelfItem() } +
    sampleVideoData.map { video -> ShelfItemModel(video.uid, video.title, null, ContentType.Video) }

/**
 * Also produces 20 items in two halves, like the shelf list. The second half formats duration text
 * only when durationMinutes is non-null, and it joins genre ids with the default ", " separator.
 * For the first movie, for example, the genres field becomes "action, comedy, drama". Its image
 * argument is null and its type is ContentType.Video.
 */
val sampleVideoShelvesGridData: List<ShelfGridItemModel> = sampleVideoData.map { video -> video.toShelfGridItem() } +
    sampleVideoData.map { video ->
        ShelfGridItemModel(
            video.uid,
            video.title,
            null,
            video.durationMinutes?.let { minutesToHoursAndMinutes(it) },
            video.genres.joinToString(),
            ContentType.Video
        )
    }

/**
 * Builds one detail model per top-level entry. The picture comes from titleImages[0], which all
 * ten entries set; groups pass no galleryImages. Each model receives the same
 * sampleEpisodeBrowseData list as its fifth argument, so all ten expose the same five episode
 * children. That list is declared above, so it is already initialized here.
 */
val sampleVideoDetailModel: List<ContentDetailModel> = sampleVideoData.map {
    // it.subtitle is passed through as is. Among the ten entries only the last group passes a
    // subtitle argument, so the other nine take Video's default for that field.
    ContentDetailModel(
        it.uid,
        it.subtitle,
        it.description,
        it.titleImages[0].original?.url,
        sampleEpisodeBrowseData
    )
}

/**
 * The drawable and string resources are the same for all ten entries, groups included. Only the
 * uid, image url, title, subtitle and description vary per entry.
 */
val sampleVideoHeroData: List<HeroData> = sampleVideoData.map {
    // "<duration> • <genres>", or whichever of the two is present
    val subtitle = if (it.durationMinutes == null && it.genres.isEmpty()) {
        // Taken only when duration is null and the genre list is empty. Every one of the ten
        // entries passes at least one genre id, so none of them reaches this branch and every hero
        // gets a subtitle.
        null
    } else {
        // Formats the duration once so the checks below and the final template share one string.
        // The inner lambda names its parameter minutes, which keeps the outer it, the Video, in
        // scope.
        val durationString = it.durationMinutes?.let { minutes -> minutesToHoursAndMinutes(minutes) }
        // joinToString uses ", " with no prefix or suffix, and an empty list gives "". The checks
        // below therefore test isEmpty on the joined string rather than on the list.
        val genres = it.genres.joinToString()
        // The outer guard rules out the case where both parts are missing, which leaves three
        // cases. Only genres gives the genre text alone: null duration with genres [comedy, drama]
        // yields "comedy, drama". Only duration gives the duration text alone. Both give the "•"
        // form.
        if (durationString == null && genres.isNotEmpty()) {
            genres
        } else if (durationString != null && genres.isEmpty()) {
            // Needs a duration with an empty genre list, and no sample entry has one. The final
            // else runs only when both parts are present. Because of the outer guard,
            // durationString is never null there, so the template never renders the text "null •".
            durationString
        } else {
            "$durationString • $genres"
        }
    }
    // The arguments, in order, are the uid, the titleImages[0] original url through a safe call,
    // the pictogram drawable, the label string, the title, the computed subtitle and the
    // description.
    HeroData(
        it.uid,
        it.titleImages[0].original?.url,
        R.drawable.runway_pictogram_video,
        R.string.label_movies,
        it.title,
        subtitle,
        it.description
    )
}

/**
 * flatMap concatenates whatever toCategoryEntities returns for each root, tagged with
 * ContentType.Video. The list holds a single root, so the result is exactly that one call's
 * output.
 */
val sampleVideoCategoryEntities: List<CategoryEntity> =
    sampleVideoCategories.flatMap { it.toCategoryEntities(ContentType.Video) }

/**
 * A one-to-one map tagged with ContentType.Video. It yields 84 entities in the same order as
 * sampleVideoGenres.
 */
val sampleVideoGenreEntities: List<GenreEntity> = sampleVideoGenres.map { it.toGenreEntity(ContentType.Video) }
