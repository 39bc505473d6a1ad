/*
 * Describes the optional image variants (poster, video and audio, thumbnails and full size, at 1x
 * to 3x) that a network response can carry, decoded with kotlinx.serialization. Several JSON keys
 * are all lowercase or hyphenated, so SerialName maps them onto camel-case properties.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object that omits any variant still decodes, and callers
 * must null-check each one.
 */
@Serializable
data class Images(
    val original: Image? = null,

    @SerialName("posterthumb1x")
    val posterThumb1x: Image? = null,

    @SerialName("posterthumb2x")
    val posterThumb2x: Image? = null,

    @SerialName("posterthumb3x")
    val posterThumb3x: Image? = null,

    val poster1x: Image? = null,
    val poster2x: Image? = null,

    @SerialName("poster-thumb")
    val posterThumb: Image? = null,


    @SerialName("videothumb1x")
    val videoThumb1x: Image? = null,

    @SerialName("videothumb2x")
    val videoThumb2x: Image? = null,

    @SerialName("videothumb3x")
    val videoThumb3x: Image? = null,

    @SerialName("audiothumb1x")
    val audioThumb1x: Image? = null,

    @SerialName("audiothumb2x")
    val audioThumb2x: Image? = null,

    @SerialName("audiothumb3x")
    val audioThumb3x: Image? = null,

    val audio1x: Image? = null,
    val audio2x: Image? = null,

    val video1x: Image? = null,
    val video2x: Image? = null,
)
