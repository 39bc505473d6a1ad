/*
 * Tests HTTP status codes for success, 200 through 299 inclusive.
 */
@file:JvmName("HttpStatusExtensions")

package au.com.calretec.qstreaming.common.network

val VALID_HTTP_CODES: IntRange = 200..299
/**
 * Non-numeric text such as "abc" gives false instead of throwing.
 */
fun String.isValidHttpResponseCode(): Boolean = try { Integer.parseInt(this).isValidHttpResponseCode() } catch (e: NumberFormatException) { false }
fun Int.isValidHttpResponseCode(): Boolean = this in VALID_HTTP_CODES
