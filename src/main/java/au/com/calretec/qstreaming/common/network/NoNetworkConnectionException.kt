/*
 * Runtime exception that carries an optional message and cause.
 */
package au.com.calretec.qstreaming.common.network

class NoNetworkConnectionException(detailMessage: String? = null, throwable: Throwable? = null) :
    RuntimeException(detailMessage, throwable)
