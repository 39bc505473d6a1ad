/*
 * Describes media offering soundtrack and subtitle choices and an ISO-playback flag.
 */
package aero.panasonic.companion.model.media

interface MultipleLanguageMedia: Media {

    val soundtracks: List<Soundtrack>
    val subtitles: List<Subtitle>

    fun useIsoForLocalPlayback(): Boolean

}
