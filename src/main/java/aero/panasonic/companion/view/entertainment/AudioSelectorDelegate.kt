/*
 * Builds one AlertDialog listing the soundtracks, an "off" row and the subtitles. While the user
 * taps, it keeps one choice per group in local variables, and it hands the pair over only when OK
 * is pressed. The seven-argument showAudioSelector does the work: the five-argument one calls it
 * with no preselection, and the eight-argument one splits its result between two per-kind
 * listeners. The last dialog shown is kept so that onDestroy can dismiss it.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.R
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.media.Soundtrack
import aero.panasonic.companion.model.media.Subtitle
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import java.util.Locale

/**
 * Lets the user choose a video's audio language and subtitles before (or while) it plays.
 */
class AudioSelectorDelegate(private val activity: Activity, private val pairingManager: PairingManager) {

    interface SubmitListener {
        fun onSubmit(subtitle: Subtitle?, soundtrack: Soundtrack?)
    }

    interface SubtitleSelectionListener {
        fun onSelected(subtitle: Subtitle?)
    }

    interface SoundtrackSelectionListener {
        fun onSelected(soundtrack: Soundtrack)
    }

    private var dialog: AlertDialog? = null

    /**
     * Null codes match nothing, so the dialog opens on the first soundtrack with subtitles off.
     */
    fun showAudioSelector(mediaUri: String?, subtitles: List<Subtitle>, soundtracks: List<Soundtrack>,
                          submitListener: SubmitListener, useIsoForLocalPlayback: Boolean) =
            showAudioSelector(mediaUri, subtitles, soundtracks, null, null, submitListener, useIsoForLocalPlayback)

    /** Asks for both choices at once; [submitListener] gets them when the user confirms. */
    fun showAudioSelector(mediaUri: String?, subtitles: List<Subtitle>, soundtracks: List<Soundtrack>,
                          selectedSubtitleCode: String?, selectedSoundtrackCode: String?,
                          submitListener: SubmitListener, useIsoForLocalPlayback: Boolean) {
        // Falls back to the first soundtrack, so soundtrack is null only when the list is empty.
        var soundtrack = soundtracks.firstOrNull { matches(it.iso, it.code, selectedSoundtrackCode) } ?: soundtracks.firstOrNull()
        // There is no fallback here: null stands for the "off" row.
        var subtitle = subtitles.firstOrNull { matches(it.iso, it.code, selectedSubtitleCode) }
        // Row order is soundtracks at 0 to n-1, "off" at n, and subtitles from n+1. With 2
        // soundtracks and 3 subtitles, row 2 is off and row 4 is subtitles[1].
        val labels = soundtracks.map { activity.getString(R.string.pacm_audio_language, languageName(it.iso, it.code)) } +
                activity.getString(R.string.pacm_subtitles_off) +
                subtitles.map { activity.getString(R.string.pacm_subtitle_language, languageName(it.iso, it.code)) }
        val checked = BooleanArray(labels.size) { index ->
            when {
                index < soundtracks.size -> soundtracks[index] == soundtrack
                index == soundtracks.size -> subtitle == null
                else -> subtitles[index - soundtracks.size - 1] == subtitle
            }
        }
        // show() returns the dialog, and the reference is kept for onDestroy.
        dialog = AlertDialog.Builder(activity)
                .setTitle(R.string.pacm_select_language)
                .setMultiChoiceItems(labels.toTypedArray(), checked) { d, index, _ ->
                    // One soundtrack and one subtitle choice: a tap selects within its group.
                    when {
                        index < soundtracks.size -> soundtrack = soundtracks[index]
                        index == soundtracks.size -> subtitle = null
                        else -> subtitle = subtitles[index - soundtracks.size - 1]
                    }
                    // The tap's own checked flag is ignored. Every row is re-checked from the two
                    // variables, so tapping a checked row leaves it checked, and the row
                    // previously checked in that group is cleared.
                    val list = (d as AlertDialog).listView
                    for (i in labels.indices) {
                        val value = when {
                            i < soundtracks.size -> soundtracks[i] == soundtrack
                            i == soundtracks.size -> subtitle == null
                            else -> subtitles[i - soundtracks.size - 1] == subtitle
                        }
                        list.setItemChecked(i, value)
                    }
                }
                .setPositiveButton(android.R.string.ok) { _, _ -> submitListener.onSubmit(subtitle, soundtrack) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    /** The player's variant: each choice is passed on as soon as it is made. */
    fun showAudioSelector(mediaUri: String, subtitles: List<Subtitle>, soundtracks: List<Soundtrack>,
                          currentSubtitle: String?, currentSoundtrack: String?,
                          subtitleListener: SubtitleSelectionListener, soundtrackListener: SoundtrackSelectionListener,
                          useIsoForLocalPlayback: Boolean) {
        showAudioSelector(mediaUri, subtitles, soundtracks, currentSubtitle, currentSoundtrack, object : SubmitListener {
            override fun onSubmit(subtitle: Subtitle?, soundtrack: Soundtrack?) {
                // The subtitle is always passed, with null meaning off. The soundtrack is skipped
                // only when the soundtrack list was empty.
                subtitleListener.onSelected(subtitle)
                soundtrack?.let { soundtrackListener.onSelected(it) }
            }
        }, useIsoForLocalPlayback)
    }

    fun onDestroy() {
        // Does nothing when no dialog is held.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * A null selection never matches; otherwise either the iso or the code value may equal it.
     */
    private fun matches(iso: String, code: String, selected: String?) = selected != null && (selected == iso || selected == code)

    /**
     * Names the language in the device's locale from code, or from iso when code is empty; for
     * example, "fr" gives "French" on an English device. An empty display name falls back to the
     * raw iso value.
     */
    private fun languageName(iso: String, code: String): String =
            Locale(code.ifEmpty { iso }).getDisplayLanguage(Locale.getDefault()).takeIf { it.isNotEmpty() } ?: iso
}
