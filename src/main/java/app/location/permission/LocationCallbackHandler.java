/*
 * Location callback that stops updates after the first result or on loss of availability, then
 * reports to the BaseLocationFragment. A result with no last location, or one marked as from a
 * mock provider, is reported as unavailable.
 */
package app.location.permission;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationCallbackHandler extends LocationCallback
{
	public final BaseLocationFragment fragment;
	
	public LocationCallbackHandler(BaseLocationFragment fragment)
	{
		this.fragment = fragment;
	}
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onLocationAvailability(@NonNull LocationAvailability locationAvailability)
	{
		if (!locationAvailability.isLocationAvailable())
		{
			if (fragment.locationClient != null && fragment.locationRequest != null)
			{
				// Removes whatever the fragment stores as locationCallback, so this handler must
				// be stored there for updates to stop.
				fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
			}
			fragment.onLocationUnavailable();
		}
	}
	
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onLocationResult(LocationResult locationResult)
	{
		if (fragment.locationClient != null && fragment.locationRequest != null)
		{
			fragment.locationClient.removeLocationUpdates(fragment.locationCallback);
		}
		if (locationResult.getLastLocation() != null && !locationResult.getLastLocation().isFromMockProvider())
		{
			fragment.onLocationChanged(locationResult.getLastLocation());
		}
		else
		{
			fragment.onLocationUnavailable();
		}
	}
}
