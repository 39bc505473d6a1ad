package au.com.calretec.qstreaming.modules.valnovia.runway.utils

const val VIDEO_GROUP = "videoGroup"
const val VIDEO_ITEM = "videoItem"
const val AUDIO_GROUP = "audioGroup"
const val AUDIO_ITEM = "audioItem"
/**
 * The delimiter includes a trailing space, so splitting must use this exact string.
 */
const val JOIN_SPLIT_DELIMITER = "; "

/**
 *  Runway root name of a content location
 */
const val CONTENT_LOCATION_ROOT = "_root"
