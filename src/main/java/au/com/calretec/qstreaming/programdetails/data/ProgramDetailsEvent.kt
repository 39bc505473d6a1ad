package au.com.calretec.qstreaming.programdetails.data

import java.io.Serializable

/**
 * Bus events of the program details screen.
 */
sealed class ProgramDetailsEvent {

    /**
     * The synopsis image of the loaded program.
     */
    data class LoadProgramDetailsSynopsis(val synopsis: String) : ProgramDetailsEvent()

    /**
     * Loading the details failed; the error decides which empty state shows.
     */
    data class ShowProgramDetailsEmptyState(val error: Throwable) : ProgramDetailsEvent()

    /**
     * Screen rectangle the details screen opens from and closes into.
     */
    data class Rect(val left: Int, val top: Int, val right: Int, val bottom: Int) : Serializable
}
