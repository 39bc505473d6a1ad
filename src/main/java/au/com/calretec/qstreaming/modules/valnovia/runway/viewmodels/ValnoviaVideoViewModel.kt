/*
 * Turns video data from two repositories into UI state for three screens: a browse page with hero
 * items and category shelves, a grid for one category, and a detail page with episodes. Building
 * the instance starts a background load of root videos, genres and categories through the video
 * repository. Each public method launches a coroutine on viewModelScope and builds its model
 * inside runCatching. It then emits either Success with the model or Fail with the exception to
 * its own StateFlow, and each flow starts at Loading.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import logging.DebugLog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.calretec.qstreaming.modules.valnovia.ValnoviaResources
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaVideoRepository
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaShelfBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoBrowseUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoDetailUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentBrowseModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.minutesToHoursAndMinutes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale

internal class ValnoviaVideoViewModel(
    private val valnoviaVideoRepository: ValnoviaVideoRepository,
    private val valnoviaImageRepository: ValnoviaImageRepository,
) : ViewModel() {
    companion object {
        /**
         * Category uids whose shelves are emptied, not filled, on the movie ("videoItem") browse
         * page.
         */
        val movieCategoriesToSkip = listOf("root", "movies", "info", "airlinevideos")
        /**
         * Checked with startsWith, so on the TV browse page only categories whose uid begins with
         * this text get filled shelves.
         */
        const val TV_CATEGORIES_SUFFIX = "tv"
        /**
         * Hero items for the movie browse page are taken from videos tagged with this category.
         */
        const val MOVIE_HERO_CATEGORY_UID = "moviespremiere"
        const val TV_HERO_CATEGORY_UID = "tvboxsets"
        /**
         * Upper bound on hero items; getHeroShelf keeps the first ones in repository order.
         */
        const val HERO_ITEM_COUNT = 8
    }

    /**
     * Shared by getBrowsableMovies and getBrowsableTvShows, so whichever launched call finishes
     * last decides what the browse screen shows.
     */
    private val _browsingState =
        MutableStateFlow<ValnoviaVideoBrowseUIState>(ValnoviaVideoBrowseUIState.Loading)
    val browsingState: StateFlow<ValnoviaVideoBrowseUIState> = _browsingState

    /**
     * Written only by getAllVideosForCategory.
     */
    private val _shelfState =
        MutableStateFlow<ValnoviaShelfBrowseUIState>(ValnoviaShelfBrowseUIState.Loading)
    val shelfState: StateFlow<ValnoviaShelfBrowseUIState> = _shelfState

    /**
     * Written only by getVideoDetailFromUid.
     */
    private val _detailState =
        MutableStateFlow<ValnoviaVideoDetailUIState>(ValnoviaVideoDetailUIState.Loading)
    val detailState: StateFlow<ValnoviaVideoDetailUIState> = _detailState

    init {
        fetchVideoData()
    }

    /**
     * The three calls run in sequence in one coroutine; nothing catches an exception here, so a
     * failing call stops the ones after it.
     */
    private fun fetchVideoData() {
        viewModelScope.launch {
            valnoviaVideoRepository.fetchAllRootVideos()
            valnoviaVideoRepository.fetchVideoGenres()
            valnoviaVideoRepository.fetchVideoCategories()
        }
    }

    /**
     * Reads videos of the given type and all categories, builds the category shelves and the hero
     * shelf, and wraps both in a ContentBrowseModel.
     */
    private fun getAllVideoContentToBrowse(videoType: String) {
        viewModelScope
            .launch {
                runCatching {
                    val videos = valnoviaVideoRepository.getAllRootVideos(videoType)
                    val categories = valnoviaVideoRepository.getVideoCategories()
                    val categorisedShelves =
                        getCategorisedShelves(categories, videos, videoType)
                    // "videoItem" takes heroes from the movie premiere category and any other type
                    // from the TV box sets category; videos with null categories are dropped by
                    // the == true check.
                    val videosToFilterFrom = videos.filter {
                        it.categories?.contains(
                            when (videoType) {
                                "videoItem" -> MOVIE_HERO_CATEGORY_UID
                                else -> TV_HERO_CATEGORY_UID
                            },
                        ) == true
                    }
                    val heroShelf = getHeroShelf(videosToFilterFrom)
                    ContentBrowseModel(heroShelf, categorisedShelves)
                }
                    .onFailure {
                        DebugLog.logError(it)
                        _browsingState.emit(ValnoviaVideoBrowseUIState.Fail(it))
                    }
                    .onSuccess { contentBrowseModel ->
                        _browsingState.emit(ValnoviaVideoBrowseUIState.Success(contentBrowseModel))
                    }
            }
    }

    private suspend fun getCategorisedShelves(
        categories: List<CategoryEntity>,
        videos: List<VideoEntity>,
        videoType: String,
    ): List<ShelfModel> {
        // Produces exactly one shelf per category, in category order; skipped or unmatched
        // categories give a shelf with null title and no items rather than being removed.
        return categories.map { category ->
            when {
                // Example: for "videoItem" the category "movies" yields an empty shelf.
                videoType == "videoItem" && category.uid in movieCategoriesToSkip ->
                    ShelfModel(category.uid, null, null, null, emptyList())
                // Example: for "videoGroup", a category "drama" yields an empty shelf while
                // "tvdrama" is filled; for any other type string neither branch applies.
                videoType == "videoGroup" && !category.uid.startsWith(
                    TV_CATEGORIES_SUFFIX,
                ) ->
                    ShelfModel(category.uid, null, null, null, emptyList())
                else -> {
                    val matchingVideos = videos.filter { video ->
                        video.categories?.contains(category.uid) == true
                    }
                    // A shelf gets a title and the view-all label only when at least one video is
                    // tagged with its category.
                    if (matchingVideos.isNotEmpty()) {
                        ShelfModel(
                            category.uid,
                            category.title,
                            null,
                            ValnoviaResources.string.shelf_cta_view_all,
                            matchingVideos.map { video ->
                                ShelfItemModel(
                                    video.uid,
                                    video.title,
                                    valnoviaImageRepository.getImageUrlForContentUIDAndType(
                                        video.uid,
                                        ImageType.Title,
                                    ),
                                    ContentType.Video,
                                )
                            },
                        )
                    } else {
                        ShelfModel(category.uid, null, null, null, emptyList())
                    }
                }
            }
        }
    }

    /**
     * Each hero gets its title image, a subtitle built from duration and genre names, and fallback
     * art chosen by video type.
     */
    private suspend fun getHeroShelf(videoEntitiesForHero: List<VideoEntity>): List<HeroData> {
        return videoEntitiesForHero.take(HERO_ITEM_COUNT).map { heroVideo ->
            val imageUid =
                valnoviaImageRepository.getImageUrlForContentUIDAndType(heroVideo.uid, ImageType.Title)
            val genres = heroVideo.genres
            val duration = heroVideo.durationMinutes
            // The subtitle stays null when there is no duration and the genre text is null or
            // empty.
            val subtitle = if (duration != null || genres?.isNotEmpty() == true) {
                val formattedDuration = duration?.let { (duration).minutesToHoursAndMinutes() }
                // The genre list is read from the repository again for every hero video, inside
                // the map.
                val genreMap = valnoviaVideoRepository.getVideoGenres().associateBy({ it.uid }, { it.name })

                // Genres are stored as uids separated by "; ", and each uid is replaced by its
                // name with the first letter titlecased. The parts are joined with ", ", and an
                // unknown uid becomes an empty string. Example: "g1; g2" with g1 named "drama" and
                // g2 unknown gives "Drama, ".
                val formattedGenres =
                    genres?.split("; ")?.joinToString { genreUid ->
                        genreMap[genreUid]?.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                            ?: ""
                    }
                // Show only the part that is present; join both with a bullet otherwise
                when {
                    // The else branch handles both parts being present, giving "<duration> •
                    // <genres>".
                    formattedDuration == null && !formattedGenres.isNullOrEmpty() -> formattedGenres
                    formattedDuration != null && formattedGenres.isNullOrEmpty() -> formattedDuration
                    else -> "$formattedDuration • $formattedGenres"
                }
            } else {
                null
            }
            // A missing image URL, title or description becomes an empty string; "videoItem" picks
            // the movie pictogram and label, and any other type the TV ones.
            HeroData(
                uid = heroVideo.uid,
                imageUrl = imageUid ?: "",
                fallbackAsset = if (heroVideo.type == "videoItem") {
                    ValnoviaResources.drawable.runway_pictogram_video
                } else {
                    ValnoviaResources.drawable.runway_pictogram_tv
                },
                fallbackText = if (heroVideo.type == "videoItem") ValnoviaResources.string.label_movies else ValnoviaResources.string.label_tv_shows,
                title = heroVideo.title ?: "",
                subtitle = subtitle,
                body = heroVideo.description ?: "",
            )
        }
    }

    /**
     * Fills the grid for one category with every video of the given type tagged with it. Each item
     * shows duration, genre names and title image.
     */
    fun getAllVideosForCategory(categoryUid: String, videoType: String) {
        viewModelScope
            .launch {
                runCatching {
                    val allVideos = valnoviaVideoRepository.getAllRootVideos(videoType)
                    val categories = valnoviaVideoRepository.getVideoCategories()
                    val genres = valnoviaVideoRepository.getVideoGenres()
                    val genresMap = genres.associateBy({ it.uid }, { it.name })
                    // The membership test uses categoryUid as passed, while the lookup below
                    // ignores case.
                    val videos = allVideos.filter { it.categories?.contains(categoryUid) == true }
                    // An unknown category throws, and runCatching turns that into a Fail state.
                    val categoryDetails =
                        categories.find { it.uid.equals(categoryUid, ignoreCase = true) }
                            ?: throw NullPointerException("Category is null")
                    ShelfGridModel(
                        categoryDetails.uid,
                        categoryDetails.title,
                        videos.map { video ->
                            ShelfGridItemModel(
                                video.uid,
                                video.title,
                                video.durationMinutes.minutesToHoursAndMinutes(),
                                video.genres?.split("; ")?.joinToString { genreUid ->
                                    genresMap[genreUid]?.replaceFirstChar {
                                        if (it.isLowerCase()) {
                                            it.titlecase(
                                                Locale.getDefault(),
                                            )
                                        } else {
                                            it.toString()
                                        }
                                    } ?: ""
                                },
                                valnoviaImageRepository.getImageUrlForContentUIDAndType(
                                    video.uid,
                                    ImageType.Title,
                                ),
                                ContentType.Video,
                            )
                        },
                    )
                }
                    .onFailure {
                        DebugLog.logError(it)
                        _shelfState.emit(ValnoviaShelfBrowseUIState.Fail(it))
                    }
                    .onSuccess { shelfGridModel ->
                        _shelfState.emit(ValnoviaShelfBrowseUIState.Success(shelfGridModel))
                    }
            }
    }

    /**
     * Browse entry point for movies; the result arrives on browsingState.
     */
    fun getBrowsableMovies() {
        getAllVideoContentToBrowse("videoItem")
    }

    /**
     * Browse entry point for TV shows; it writes to the same browsingState as movies.
     */
    fun getBrowsableTvShows() {
        getAllVideoContentToBrowse("videoGroup")
    }

    /**
     * Loads one video with its title image; for a video group it also loads each episode with a
     * gallery image as sub content.
     */
    fun getVideoDetailFromUid(uid: String) {
        viewModelScope.launch {
            runCatching {
                val video = valnoviaVideoRepository.getVideoFromUid(uid)
                val imageUid =
                    valnoviaImageRepository.getImageUrlForContentUIDAndType(uid, ImageType.Title)

                // The type match ignores case, so "VideoGroup" also loads episodes; any other type
                // gets an empty episode list.
                val isVideoGroup = video.type.equals("videoGroup", ignoreCase = true)

                val episodes: List<VideoEntity> =
                    if (isVideoGroup) {
                        valnoviaVideoRepository.getEpisodesForVideo(uid = uid)
                    } else {
                        emptyList()
                    }

                // One image lookup per episode in episode order; an entry may be null when no
                // gallery image exists.
                val imageUids: List<String?> =
                    episodes.map { episode ->
                        valnoviaImageRepository.getImageUrlForContentUIDAndType(
                            contentUid = episode.uid,
                            imageType = ImageType.Gallery,
                        )
                    }

                // zip pairs by index, and both lists have the same length because imageUids is
                // mapped from episodes. Each episode's subtitle becomes its title.
                val contentDetailModels = episodes.zip(imageUids) { episode, imageUid ->
                    ContentDetailModel(
                        uid = episode.uid,
                        title = episode.subtitle,
                        description = episode.description,
                        imageUrl = imageUid,
                    )
                }

                // The top model uses the video's own title and title image, with the episode
                // models nested as subContent.
                ContentDetailModel(
                    uid = video.uid,
                    title = video.title,
                    description = video.description,
                    imageUrl = imageUid,
                    subContent = contentDetailModels,
                )
            }
                .onFailure {
                    // Any exception from the repository calls above ends up here as a Fail state
                    // instead of escaping the coroutine.
                    DebugLog.logError(it)
                    _detailState.emit(ValnoviaVideoDetailUIState.Fail(it))
                }
                .onSuccess { videoDetailModel ->
                    _detailState.emit(ValnoviaVideoDetailUIState.Success(videoDetailModel))
                }
        }
    }
}
