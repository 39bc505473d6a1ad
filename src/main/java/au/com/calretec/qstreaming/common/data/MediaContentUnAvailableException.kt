/*
 * A bare Throwable, not an Exception, so handlers that catch only Exception will not catch it.
 */
package au.com.calretec.qstreaming.common.data

class MediaContentUnAvailableException : Throwable()
