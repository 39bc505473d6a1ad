/*
 * Holds the string constant naming the streaming delivery type.
 */
package au.com.calretec.qstreaming.home.data.model

open class MediaDeliveryType() {

  companion object {
    val STREAMING = "streaming";
  }
}
