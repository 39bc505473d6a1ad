package aero.panasonic.companion.model.destination;

import java.io.Serializable;

/** A destination of the destination guide: its city and whether it is this flight's destination. */
public class Destination implements Serializable {

  private final String city;
  private final boolean current;

  public Destination(String city, boolean current) {
    this.city = city;
    this.current = current;
  }

  public String getCity() {
    return city;
  }

  public boolean isCurrent() {
    return current;
  }
}
