/*
 * A news article held as mutable string fields that default to empty, made Java-serializable.
 */
package aero.panasonic.companion.model.news

import java.io.Serializable

class Article : Serializable {
    var articleText = ""
    var imageLocation = ""
    var imageCaption: String = ""
    var kicker = ""
    var source = ""
    var headline = ""
    var author = ""
    var datePosted = ""
    var articleID = ""
    var articleURL = ""
}
