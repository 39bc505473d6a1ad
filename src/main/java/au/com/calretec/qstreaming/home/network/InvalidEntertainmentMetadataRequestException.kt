/*
 * Exception for a media request whose parameters are invalid; the message defaults to empty.
 */
package au.com.calretec.qstreaming.home.network

class InvalidEntertainmentMetadataRequestException(message: String = "") : Exception(message)
