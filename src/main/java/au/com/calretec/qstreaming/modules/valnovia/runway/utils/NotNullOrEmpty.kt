/*
 * Passes the string to block only when non-null and non-empty.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.utils

fun String?.notNullOrEmpty(block: (String) -> Unit) {
    if (!isNullOrEmpty()) {
        block(this)
    }
}
