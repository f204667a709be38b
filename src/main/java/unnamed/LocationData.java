package unnamed;

import android.location.Location;

/**
 * The state of a location provider and its last fix.
 */
public final class LocationData {
    public final int status;
    public final boolean enabled;
    public final boolean passive;
    public final Location location;

    public LocationData(int status, boolean enabled, boolean passive, Location location) {
        this.status = status;
        this.enabled = enabled;
        this.passive = passive;
        this.location = location;
    }
}
