/*
 * Declares an exception type with no message and no cause.
 */
package au.com.calretec.qstreaming.common.network.services

class NoEndPointException : Exception()
