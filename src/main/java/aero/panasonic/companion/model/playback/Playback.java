/*
 * Mutable holder that pairs a Media item with a float progress; the two fields start as null and 0
 * and change only through the setters.
 */
package aero.panasonic.companion.model.playback;

import aero.panasonic.companion.model.media.Media;

/** The last media watched and how far (0..1) it got. */
public class Playback {
  private Media media;
  private float percentage;

  public Media getMedia() {
    return media;
  }

  public void setMedia(Media media) {
    this.media = media;
  }

  public float getPercentage() {
    return percentage;
  }

  public void setPercentage(float percentage) {
    this.percentage = percentage;
  }
}
