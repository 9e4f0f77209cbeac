package app.alerts;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.branetix.user.R;
import com.branetix.user.service.IntentsAnamolyService;

public class LocationUpdateCallback extends LocationCallback {

    public final IntentsAnamolyService service;

    public LocationUpdateCallback(IntentsAnamolyService intentsAnamolyService) {
        this.service = intentsAnamolyService;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // removeLocationUpdates(this) is called for every result, before any check.
        service.fusedLocationClientBackground.removeLocationUpdates(LocationUpdateCallback.this);
        if (locationResult.getLastLocation() != null) {
            service.workDone = true;
            Location location = locationResult.getLastLocation();
            String latitude = service.preferences.getString(service.getString(R.string.lastcheck_latitude));
            String longitude = service.preferences.getString(service.getString(R.string.lastcheck_longitude));
            // Runs only when a previous check position is stored. Otherwise only workDone is set,
            // and nothing is saved or requested. A non-numeric stored value throws in parseDouble.
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                Location previousLocation = new Location("gps");
                previousLocation.setLatitude(Double.parseDouble(latitude));
                previousLocation.setLongitude(Double.parseDouble(longitude));
                service.preferences.putString(service.getString(R.string.lastcheck_latitude), String.valueOf(location.getLatitude()));
                service.preferences.putString(service.getString(R.string.lastcheck_longitude), String.valueOf(location.getLongitude()));
                float distance = previousLocation.distanceTo(location);
                // Less than 1000 m moved since the last check ends tracking and uploads. Otherwise
                // a trip is started if none exists, and updates continue.
                if (distance < 1000) {
                    service.removeLocationUpdates();
                    service.releaseResources();
                    service.uploadTripData();
                } else {
                    if (TextUtils.isEmpty(service.tripToken)) {
                        service.startTrip();
                    }
                    service.requestLocationUpdates();
                }
            }
        } else {
            service.removeLocationUpdates();
            service.releaseResources();
            service.uploadTripData();
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        // Gives up only when isLocationAvailable() is false and no result has already set workDone.
        if (!locationAvailability.isLocationAvailable() && !service.workDone) {
            service.fusedLocationClientBackground.removeLocationUpdates(LocationUpdateCallback.this);
            service.removeLocationUpdates();
            service.releaseResources();
            service.uploadTripData();
        }
    }

}
