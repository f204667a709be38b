package unnamed;

/**
 * Posted when location data arrives.
 */
public final class LocationEvent {
    public final LocationData data;

    public LocationEvent(LocationData data) {
        this.data = data;
    }
}
