/*
 * Two content kinds, each holding its stored string in rawValue.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities

sealed class ContentType(val rawValue: String) {
    data object Video : ContentType("_video")
    data object Audio : ContentType("_audio")
}
