/*
 * Two image kinds, title and gallery, each with a fixed rawValue.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities

sealed class ImageType(val rawValue: String) {
    data object Title : ImageType("_title")
    data object Gallery : ImageType("_gallery")
}
