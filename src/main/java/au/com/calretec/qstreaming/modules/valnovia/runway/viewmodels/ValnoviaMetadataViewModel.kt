/*
 * Loads API info, age ratings and languages from the metadata repository and exposes each one
 * through its own read-only StateFlow. getMetadata starts all three loads, each in its own
 * viewModelScope coroutine, so they run independently and can finish in any order. A failed load
 * is logged and leaves that flow at its previous value, which starts as null or an empty list. The
 * moving map URL is read straight from the environment config without any repository call.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import timber.log.Timber

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.AgeRating
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Info
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata.Language
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaMetadataRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ValnoviaMetadataViewModel(
    private val valnoviaMetadataRepository: ValnoviaMetadataRepository,
    private val environmentConfig: EnvironmentConfig
) : ViewModel() {
    /**
     * Stays null until the first successful info load.
     */
    private val _apiInfo = MutableStateFlow<Info?>(null)
    val apiInfo: StateFlow<Info?> = _apiInfo
    private val _ageRatings = MutableStateFlow(emptyList<AgeRating>())
    val ageRatings: StateFlow<List<AgeRating>> = _ageRatings
    private val _languages = MutableStateFlow(emptyList<Language>())
    val languages: StateFlow<List<Language>> = _languages

    fun getMetadata() {
        getApiInfo()
        getAgeRatings()
        getLanguages()
    }

    fun getMovingMapUrl(): String {
        return environmentConfig.getValnoviaMovingMapUrl()
    }

    fun getApiInfo() {
        viewModelScope.launch {
            val result = runCatching {
                valnoviaMetadataRepository.getApiInfo()
            }.onFailure {
                Timber.e(it)
            }
            // getOrThrow cannot throw here because isSuccess was checked first.
            if (result.isSuccess) {
                // StateFlow drops a value equal to the current one, so a reload that returns
                // unchanged data does not notify collectors.
                _apiInfo.emit(result.getOrThrow())
            }
        }
    }

    fun getAgeRatings() {
        viewModelScope.launch {
            val result = runCatching {
                valnoviaMetadataRepository.getAgeRatings()
            }.onFailure {
                Timber.e(it)
            }
            if (result.isSuccess) {
                _ageRatings.emit(result.getOrThrow())
            }
        }
    }

    fun getLanguages() {
        viewModelScope.launch {
            val result = runCatching {
                valnoviaMetadataRepository.getLanguages()
            }.onFailure {
                Timber.e(it)
            }
            if (result.isSuccess) {
                _languages.emit(result.getOrThrow())
            }
        }
    }
}
