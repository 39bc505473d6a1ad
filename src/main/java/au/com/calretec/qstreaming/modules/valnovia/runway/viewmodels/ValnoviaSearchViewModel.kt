/*
 * Searches stored video and audio content and pairs each hit with its title image, publishing the
 * outcome through searchState, which starts as Loading. search strips accents from the keyword,
 * stems it, queries the search repository, then looks up one image per result. A newer call
 * cancels the running one. An empty keyword gives an empty Success without querying.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import logging.DebugLog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaSearchRepository
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.AudioEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.data.stemmer.PorterStemmer
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaSearchUIState
import java.text.Normalizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ValnoviaSearchViewModel(
    private val valnoviaSearchRepository: ValnoviaSearchRepository,
    private val valnoviaImageRepository: ValnoviaImageRepository
) : ViewModel() {
    private val _searchState =
        MutableStateFlow<ValnoviaSearchUIState>(ValnoviaSearchUIState.Loading)
    val searchState: StateFlow<ValnoviaSearchUIState> = _searchState

    /**
     * NFD splits an accented letter into a base letter plus a combining mark, and the regex
     * removes the marks, so "café" becomes "cafe". The repository receives the stemmed form, not
     * the typed word.
     */
    private fun cleanSearchKeyword(keyword: String): String {
        val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()
        val normalized = Normalizer.normalize(keyword, Normalizer.Form.NFD)
        val unAccented = REGEX_UNACCENT.replace(normalized, "")

        return PorterStemmer().stem(unAccented)
    }

    private var searchJob: Job? = null
    fun search(keyword: String = "") {
        // lets cancel when running and user search again
        // Cancelling the earlier job stops a slower previous search from emitting its result
        // over this one.
        searchJob?.cancel()
        // The state is not reset to Loading here, so the previous result stays in searchState
        // until this job emits.
        searchJob = viewModelScope.launch{
            // The check runs on the raw keyword, so a whitespace-only keyword is not treated as
            // empty and still reaches the repository.
            if(keyword.isEmpty()) {
                _searchState.emit(
                    ValnoviaSearchUIState.Success(
                        emptyList()
                    )
                )
                return@launch
            }
            val processed = cleanSearchKeyword(keyword)
            // runCatching around suspend calls also catches CancellationException, which is why
            // onFailure checks ensureActive first.
            runCatching {
                valnoviaSearchRepository.search(processed)
            }.mapCatching {
                // Image lookups run one after another in result order. Each item becomes a Triple
                // of uid, title image URL and ContentType.
                it.map { content ->
                    // for each search result
                    // we search for the corresponding image
                    val contentType = when(content) {
                        is VideoEntity -> {
                            val image = valnoviaImageRepository.getImageUrlForContentUIDAndType(content.uid, ImageType.Title)
                            Triple(content.uid, image, ContentType.Video)
                        }
                        is AudioEntity -> {
                            val image = valnoviaImageRepository.getImageUrlForContentUIDAndType(content.uid, ImageType.Title)
                            Triple(content.uid, image, ContentType.Audio)
                        }
                        else -> {
                            // Any other entity type throws, and mapCatching turns that into a
                            // failure of the whole search rather than skipping the item.
                            error("${content} not expected here")
                        }
                    }
                    contentType
                }
            }.onFailure { _e ->
                ensureActive()
                _e.let { DebugLog.logError(it) }
                _e.let {
                    _searchState.emit(
                        ValnoviaSearchUIState.Fail(it)
                    )
                }
            }.onSuccess {
                // An empty repository result also ends up here as Success with an empty list.
                _searchState.emit(
                    ValnoviaSearchUIState.Success(it)

                )
            }
        }
    }
}
