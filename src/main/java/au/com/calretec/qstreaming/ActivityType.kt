/*
 * Plain enum of activity kinds with no fields or behaviour attached.
 */
package au.com.calretec.qstreaming

enum class ActivityType {
    OTHER,
    WELCOME,
    PANASONIC,
    VALNOVIA,
    BLUEBOX
}
