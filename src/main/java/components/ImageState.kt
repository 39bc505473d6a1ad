package components

/** Load state of a remote image, as the image components report it. */
sealed interface ImageState {
    data object Loading : ImageState
    data object Loaded : ImageState
    data class Error(val error: Throwable?) : ImageState
}
