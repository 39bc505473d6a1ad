/*
 * Holds a validity flag that stays true until setValid changes it, and takes mediaType from
 * contentType, or empty when null.
 */
package aero.panasonic.companion.model.media

/**
 * Base Media class
 */
abstract class BaseMedia: Media {

    @Transient
    private var valid: Boolean = true

    override val isValid: Boolean
        get() = valid

    fun setValid(valid: Boolean) {
        this.valid = valid
    }

    override val mediaType: String
        get() = contentType ?: ""
}
