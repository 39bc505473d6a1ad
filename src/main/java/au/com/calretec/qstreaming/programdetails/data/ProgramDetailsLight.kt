/*
 * Serializable snapshot of four text fields copied from a `Media` when it is constructed. Two
 * snapshots are equal when all four fields match.
 */
package au.com.calretec.qstreaming.programdetails.data

import au.com.calretec.qstreaming.home.data.model.Media

import java.io.Serializable

open class ProgramDetailsLight(media: Media) : Serializable {
    val mid: String = media.mid
    val contentType: String = media.contentType
    val title: String = media.title
    val genre: String = media.genre

    override fun equals(other: Any?): Boolean {
        // Objects of any other type, and null, are never equal.
        if (other is ProgramDetailsLight) {
            if (other.mid == mid &&
                other.contentType == contentType &&
                other.title == title &&
                other.genre == genre) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Adds the four string hashes, with overflow wrapping. Equal objects give equal sums, as
        // `equals` requires.
        return mid.hashCode() + contentType.hashCode() + title.hashCode() + genre.hashCode()
    }
}
