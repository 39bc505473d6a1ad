/*
 * Loads audio content through the audio and image repositories and publishes it as two screen
 * states, one for browsing and one for a single item's detail. Creating the view model starts the
 * repository fetches. getAllAudioContentToBrowse turns stored audio entities and categories into
 * hero items plus category shelves. getAudioDetailFromUid builds one item with its chapters. Each
 * public call runs in its own viewModelScope coroutine and ends by emitting Success or Fail into
 * its state flow, so the latest emission is what observers see.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import logging.DebugLog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.calretec.qstreaming.modules.valnovia.R
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaAudioRepository
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioBrowsUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaAudioDetailUIState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentBrowseModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class ValnoviaAudioViewModel(
    private val valnoviaAudioRepository: ValnoviaAudioRepository,
    private val valnoviaImageRepository: ValnoviaImageRepository,
) : ViewModel() {

    /**
     * Starts as Loading and is never set back to Loading, so a repeated browse call keeps the
     * previous result visible until the new one is emitted.
     */
    private val _browsingState = MutableStateFlow<ValnoviaAudioBrowsUIState>(ValnoviaAudioBrowsUIState.Loading)
    val browsingState: StateFlow<ValnoviaAudioBrowsUIState> = _browsingState

    /**
     * Same pattern as the browsing state, but it holds the result of the most recent detail
     * request.
     */
    private val _detailState = MutableStateFlow<ValnoviaAudioDetailUIState>(ValnoviaAudioDetailUIState.Loading)
    val detailState: StateFlow<ValnoviaAudioDetailUIState> = _detailState

    init {
        // Runs in its own coroutine; the browse and detail methods do not wait for it to finish.
        fetchAudioData()
    }

    /**
     * Fetches root audios, audio genres and audio categories through the audio repository.
     */
    private fun fetchAudioData() {
        // The three fetches run one after another in this coroutine, each starting only after the
        // previous one returns.
        viewModelScope.launch {
            valnoviaAudioRepository.fetchAllRootAudios()
            valnoviaAudioRepository.fetchAudioGenres()
            valnoviaAudioRepository.fetchAudioCategories()
        }
    }

    /**
     * Produces one shelf per category in the given order, even when no audio matches it. An audio
     * whose categories hold both uids A and B shows up on both shelves. An audio with null
     * categories shows up on none.
     */
    private suspend fun getCategorisedShelves(categories: List<CategoryEntity>, audioEntities: List<AudioEntity>): List<ShelfModel> {
        val shelves = mutableListOf<ShelfModel>()
        categories.forEach { category ->
            val audios = audioEntities.filter {
                it.categories?.contains(category.uid) == true
            }.map {
                // Each item's title image is looked up one at a time, so the number of lookups
                // grows with the number of shelf items.
                val imageUrl = valnoviaImageRepository.getImageUrlForContentUIDAndType(it.uid, ImageType.Title)
                ShelfItemModel(
                    uid = it.uid,
                    title = it.title,
                    imageUrl = imageUrl,
                    contentType = ContentType.Audio,
                )
            }
            shelves.add(
                ShelfModel(
                    uid = category.uid,
                    sectionTitle = category.title,
                    ctaLabel = R.string.shelf_cta_view_all,
                    shelfItems = audios,
                ),
            )
        }
        return shelves
    }

    /**
     * Takes at most the first 8 entities in repository order, so a list of 3 gives 3 hero items.
     * Genres are split on "; ", and each part gets its first letter title-cased, then the parts
     * are joined with the default ", " separator. For example, "rock; jazz" becomes "Rock, Jazz".
     * With an artist set but genres null, the subtitle is null. With genres equal to "", it is an
     * empty string.
     */
    private suspend fun getHeroShelf(videoEntities: List<AudioEntity>): List<HeroData> {
        return videoEntities.take(8).map {
            val imageUrl = valnoviaImageRepository.getImageUrlForContentUIDAndType(it.uid, ImageType.Title)
            val genres = if (it.artist != null || !it.genres.isNullOrEmpty()) {
                it.genres?.split("; ")?.joinToString(transform = {
                    it.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                }) // format Genre
            } else {
                null
            }
            // Missing image URL, title and description become empty strings, while the subtitle
            // may stay null.
            HeroData(
                uid = it.uid,
                imageUrl = imageUrl ?: "",
                fallbackAsset = R.drawable.runway_pictogram_magazine,
                fallbackText = R.string.label_audiobooks,
                title = it.title ?: "",
                subtitle = genres,
                body = it.description ?: "",
            )
        }
    }

    fun getAllAudioContentToBrowse() {
        viewModelScope.launch {
            // Any exception thrown while reading the repositories or building shelves and heroes
            // is logged and published as Fail. Otherwise the built model is published as Success.
            runCatching {
                val audioEntities = valnoviaAudioRepository.getAllAudioEntities()
                val categories = valnoviaAudioRepository.getAudioCategories()

                // Audios that appear both on a shelf and among the first 8 get their title image
                // looked up twice.
                val shelves = getCategorisedShelves(categories, audioEntities)
                val heros = getHeroShelf(audioEntities)
                ContentBrowseModel(
                    heroItems = heros,
                    shelves = shelves,
                )
            }.onFailure {
                DebugLog.logError(it)
                _browsingState.emit(ValnoviaAudioBrowsUIState.Fail(it))
            }.onSuccess {
                _browsingState.emit(ValnoviaAudioBrowsUIState.Success(it))
            }
        }
    }

    fun getAudioDetailFromUid(uid: String) {
        viewModelScope.launch {
            runCatching {
                val audio = valnoviaAudioRepository.getAudioFromUid(uid)
                val imageUrl = valnoviaImageRepository.getImageUrlForContentUIDAndType(uid, ImageType.Title)
                // Chapters (an album's tracks) are loaded only for the "audioGroup" type, compared
                // ignoring case. Any other type gets an empty chapter list.
                val chapterList = if (audio.type.equals("audioGroup", true)) {
                    valnoviaAudioRepository.getChaptersForAudio(uid)
                } else {
                    emptyList()
                }
                // Chapters use the Gallery image rather than the Title image. The list is built in
                // chapter order and has the same length, so zip pairs each chapter with its own
                // image and drops none.
                val imgs = chapterList.map {
                    valnoviaImageRepository.getImageUrlForContentUIDAndType(it.uid, ImageType.Gallery)
                }

                ContentDetailModel(
                    uid = audio.uid,
                    title = audio.title,
                    description = audio.description,
                    imageUrl = imageUrl,
                    subContent = chapterList.zip(imgs).map {
                        // Each chapter becomes a nested detail model built from its own uid,
                        // title, description and gallery image.
                        ContentDetailModel(
                            uid = it.first.uid,
                            title = it.first.title,
                            description = it.first.description,
                            imageUrl = it.second,
                        )
                    },
                )
            }.onFailure {
                // Failures follow the same log-then-Fail path as browsing, but they go into the
                // detail state.
                DebugLog.logError(it)
                _detailState.emit(ValnoviaAudioDetailUIState.Fail(it))
            }.onSuccess {
                _detailState.emit(ValnoviaAudioDetailUIState.Success(it))
            }
        }
    }
}
