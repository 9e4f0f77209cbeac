/*
 * Abstract Dagger fragment base for screens that need location. It inflates a data-binding layout,
 * takes an activity-scoped view model, and checks location permission and device location
 * settings. Subclasses must set locationClient, settingsClient, locationRequest,
 * locationSettingsRequest and locationCallback before calling checkLocationSettings, since this
 * class never creates them. A passing settings check starts updates; one needing a resolution
 * launches it with request code 2, and a RESULT_OK return reruns the check. Permission answers for
 * code 1 call onPermissionGranted or open a dialog to ask again or open settings, and outcomes
 * reach subclasses through onLocationChanged and onLocationUnavailable.
 */
package app.location.permission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.AppHelper;
import app.ui.callback.BundleCallback;
import app.common.PreferenceStore;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.branetix.user.R;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public abstract class BaseLocationFragment<T extends ViewModel, U extends ViewDataBinding> extends DaggerFragment
{
	/**
	 * Set only when the host activity implements BundleCallback, and cleared in onDestroy.
	 */
	public BundleCallback listener;
	/**
	 * Assigned in onCreate, not in onAttach, so it is null until onCreate runs.
	 */
	public Context context;
	public U binding;
	public T viewModel;
	@Inject public ViewModelProvider.Factory viewModelFactory;

	//Variables
	public PreferenceStore preferences;
	public FusedLocationProviderClient locationClient; // Entry point for Google Play services.
	public SettingsClient settingsClient;// Provides access to location settings.
	public LocationRequest locationRequest; //Stores parameters for requests to the FusedLocationProviderApi.
	public LocationSettingsRequest locationSettingsRequest; // Stores the types of location services the client is interested in using
	/**
	 * checkLocationSettings registers this object and onDestroy removes it;
	 * LocationCallbackHandler is one implementation.
	 */
	public LocationCallback locationCallback; //Callback for Location events.
	public AppHelper appHelper;

	//Check if user has location permissions
	public boolean hasLocationPermission()
	{
		// Both fine and coarse grants are required for true.
		return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				== PackageManager.PERMISSION_GRANTED && (ContextCompat.checkSelfPermission(context,
				Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
	}
	
	/**
	 * Called when the first result for request code 1 is granted.
	 */
	public void onPermissionGranted()
	{
		//Default -> To Be Overridden
	}
	
	//Location Updates
	public void onLocationChanged(Location location)
	{
		//Default -> To Be Overridden
	}
	
	/**
	 * Called when launching a settings resolution fails and for unhandled settings failure codes;
	 * LocationCallbackHandler also calls it.
	 */
	public void onLocationUnavailable()
	{
		//Default -> To Be Overridden
	}
	
	/**
	 * This method never checks permission itself, so callers should confirm hasLocationPermission
	 * first.
	 */
	@SuppressLint("MissingPermission")
	public void checkLocationSettings()
	{
		// settingsClient and locationSettingsRequest must already be set, or this throws.
		Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(locationSettingsRequest);
		// Listeners run on the main thread, so Looper.myLooper() inside returns the main looper
		// and location callbacks arrive there.
		task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<LocationSettingsResponse>()
		{
			@Override
			public void onSuccess(LocationSettingsResponse locationSettingsResponse)
			{
				//All location settings are satisfied. The client can initialize location requests here.
				locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
			}
		});
		
		task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener()
		{
			@SuppressWarnings("ConstantConditions")
			@Override
			public void onFailure(@NonNull Exception e)
			{
				// The failure is read as an ApiException to get its status code.
				int statusCode = ((ApiException) e).getStatusCode();
				switch (statusCode)
				{
					case CommonStatusCodes.RESOLUTION_REQUIRED:
					{
						try
						{
							// Show the resolution via startIntentSenderForResult(), and check the result in onActivityResult().
							//The user can take an action, such as enabling Wi-Fi or GPS, that is necessary to satisfy the location settings
							ResolvableApiException resolvable = (ResolvableApiException) e;
							// Request code 2 is the one onActivityResult looks for; the null
							// fill-in intent, zero flags and null options launch the resolution as
							// given.
							startIntentSenderForResult(resolvable.getResolution().getIntentSender(), 2, null, 0, 0, 0, null);
						}
						catch (IntentSender.SendIntentException sendEx)
						{
							onLocationUnavailable();
						}
						break;
					}
					// This case only shows a snackbar and does not call onLocationUnavailable.
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
					{
						/*
						 * SETTINGS_CHANGE_UNAVAILABLE: Location settings are inadequate, and cannot be
						 * fixed here, so no resolution is shown.
						 */
						appHelper.showSnackbarText(binding.getRoot(), "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
								0);
						break;
					}
					// For other codes, onLocationUnavailable is called.
					default://Failed
					{
						// Every other status code counts as a failure.
						onLocationUnavailable();
						break;
					}
				}
			}
		});
	}
	
	//Activity Results
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the resolution reruns the check; a cancelled resolution ends
		// silently.
		if (resultCode == Activity.RESULT_OK && requestCode == 2)
		{
			checkLocationSettings();
		}
	}
	
	//Lifecycle
	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		// Unlike the dialog base, the context is not stored here; onCreate sets it.
		if (context instanceof BundleCallback)
		{
			listener = (BundleCallback) context;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FragmentActivity activity = requireActivity();
		// Uses the activity's default factory, not the injected viewModelFactory, so the two can
		// differ.
		this.viewModel = new ViewModelProvider(activity.getViewModelStore(), activity.getDefaultViewModelProviderFactory()).get(getViewModelClass());
		//Data Store
		this.context = getContext();
		this.appHelper = new AppHelper(context);
		this.preferences = new PreferenceStore(context);
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Kept for subclasses and for the snackbar in checkLocationSettings.
		this.binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		return binding.getRoot();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Dropping the listener releases the reference to the host activity.
		this.listener = null;
		// Updates are removed only when both client and request are set, so a subclass that never
		// set them cannot throw here.
		if (locationClient != null && locationRequest != null)
		{
			locationClient.removeLocationUpdates(locationCallback);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode)
		{
			case 1://Location
			{
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0)
				{
					// Only the first entry is checked; PermissionRequestListener puts fine
					// location first, so this is the fine-location answer.
					if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
					{
						onPermissionGranted();
					}
					else
					{
						try
						{
							// Guard against stacking dialogs when denials repeat while one is
							// still showing.
							if (locationPermissionDialog == null || !locationPermissionDialog.isShowing())
							{
								locationPermissionDialog = new MaterialAlertDialogBuilder(context).create();
								locationPermissionDialog.setTitle(R.string.location_permission);
								// Not cancellable, so the user must pick the one positive button.
								locationPermissionDialog.setCancelable(false);
								locationPermissionDialog.setMessage(getString(R.string.permission_required));
								// Only the fine and coarse rationales are checked, matching what the
								// re-request asks for.
								if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) &&
										shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION))
								{
									locationPermissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.request_permission),
											new PermissionRequestListener(this));
								}
								else
								{
									locationPermissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.settings),
											new SettingsClickListener(this));
								}
								locationPermissionDialog.show();
							}
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					break;
				}
				break;
			}
			default:
			{
				break;
			}
		}
	}
	
	//Dialogs
	public AlertDialog locationPermissionDialog;
	/**
	 * Layout resource inflated by onCreateView.
	 */
	public abstract int getLayoutId();
	public abstract Class<T> getViewModelClass();
}
