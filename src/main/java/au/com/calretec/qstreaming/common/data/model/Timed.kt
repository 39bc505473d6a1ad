/*
 * Contract for records stamped with a retrieval time and persisted by save.
 */
package au.com.calretec.qstreaming.common.data.model

import java.util.Date

interface Timed {
    val lifetime: Long?
        get() = 0L
    var retrievalTime: Date?
    fun isExpired(): Boolean {
        val retrieval = retrievalTime
        if (retrieval != null) {
            return retrieval.getTime() + lifetime!! < Date().time
        }
        return true
    }

    fun save() {
        // Only unset times are stamped, so re-saving keeps the original retrieval time.
        if (retrievalTime == null) {
            retrievalTime = Date()
        }
        saveToDatabase()
    }

    fun saveToDatabase()
}
