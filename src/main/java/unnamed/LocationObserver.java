package unnamed;

import android.location.Location;

public final class LocationObserver implements Observer {
  @Override
  public final void onEvent(Object event) {
    // The event must be a LocationSample, or this cast throws ClassCastException.
    LocationSample locationSample = (LocationSample) event;
    int status = locationSample.status;
    boolean enabled = locationSample.enabled;
    boolean passive = locationSample.passive;
    Location location = locationSample.location;
    LocationData locationData = new LocationData(status, enabled, passive, location);
    LocationEvent locationEvent = new LocationEvent(locationData);
    // Posts before logging. The status passed on is always -1.
    EventBus.getInstance().post(locationEvent);
    Logger.log(4, "LocationObserver", "LocationProvider".concat(String.valueOf(locationSample)));
  }
}
