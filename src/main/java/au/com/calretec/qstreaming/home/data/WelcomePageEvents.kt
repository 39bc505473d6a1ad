/*
 * Groups data-free singleton marker objects, one for each welcome page launch action.
 */
package au.com.calretec.qstreaming.home.data

class WelcomePageEvents {
  object LaunchPanasonic
  object LaunchValnovia
  object LaunchBrowser
  object LaunchDigipubs
}
