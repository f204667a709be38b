/*
 * Turns each location sample into a location event, posts it on the shared event bus, and logs the
 * sample at info level.
 */
package unnamed;

import android.util.Log;

public final class LocationObserver implements Observer {
  @Override
  public final void onEvent(Object event) {
    // The cast throws ClassCastException for any event that is not a LocationSample.
    LocationSample locationSample = (LocationSample) event;
    LocationData locationData = new LocationData(locationSample.status, locationSample.enabled, locationSample.passive, locationSample.location);
    LocationEvent locationEvent = new LocationEvent(locationData);
    EventBus.getInstance().post(locationEvent);
    Logger.log(Log.INFO, "LocationObserver", "LocationProvider".concat(String.valueOf(locationSample)));
  }
}
