/*
 * Declares an empty class with no members, constructor logic or behaviour.
 */
package au.com.calretec.qstreaming.common.analytics

class AdobeAnalyticsKt {
}
