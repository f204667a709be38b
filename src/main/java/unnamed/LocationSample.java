/*
 * Plain holder for one location reading with its enabled and passive flags. The status field is -1
 * for every instance.
 */
package unnamed;

import android.location.Location;

public final class LocationSample {
  public final int status = -1;

  public boolean enabled;

  public boolean passive;

  public final Location location;

  public LocationSample(boolean enabled, boolean passive, Location location) {
    this.enabled = enabled;
    this.passive = passive;
    this.location = location;
  }
}
