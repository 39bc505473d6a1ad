package aero.panasonic.companion.model.flight;

/** A point of interest on the flight tracker's line, at a fraction (0..1) of the flight. */
public class Poi {

  private final float progressPoint;

  public Poi(float progressPoint) {
    this.progressPoint = progressPoint;
  }

  public float getProgressPoint() {
    return progressPoint;
  }
}
