/*
 * Two track kinds, text and audio, each exposing its string through rawValue.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities

sealed class TrackContentType(val rawValue: String) {
    data object Text : TrackContentType("_text")
    data object Audio : TrackContentType("_audio")
}
